package app.back;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/** Registers a back callback above the window's own (AppCompat's Api33Impl, priority overlay). */
public abstract class DispatcherHelper {
    public static void register(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}
