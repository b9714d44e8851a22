package app.core;

import android.app.Application;

/** The application context, as the app's global application. */
public final class AppContext {
    private AppContext() {
    }

    public static Application get() {
        return app.GlobalContext.getApplication();
    }

    public static Application getContext() {
        return app.GlobalContext.getApplication();
    }
}
