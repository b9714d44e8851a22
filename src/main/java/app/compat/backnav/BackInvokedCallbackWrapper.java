package app.compat.backnav;

import android.window.OnBackInvokedCallback;

/** Hands the platform's back callback on to a BackHandler. */
public final class BackInvokedCallbackWrapper implements OnBackInvokedCallback {
    public final BackHandler handler;

    public BackInvokedCallbackWrapper(BackHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onBackInvoked() {
        handler.onBackPressed();
    }
}
