package app.compat.backnav;

/** Whatever takes the back press (AppCompat's delegate): returns whether it handled it. */
public interface BackHandler {
    boolean onBackPressed();
}
