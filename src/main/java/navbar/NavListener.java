package navbar;

/** Listener of the home bottom bar's tab changes. */
public interface NavListener {
}
