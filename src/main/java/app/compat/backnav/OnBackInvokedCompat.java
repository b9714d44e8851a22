/*
 * Connects a BackHandler to an Activity's back-invocation dispatcher. getDispatcher reads the
 * dispatcher from the activity, and registerCallback wraps the handler in a
 * BackInvokedCallbackWrapper and registers that wrapper through DispatcherHelper.
 * unregisterCallback takes the returned wrapper off the same dispatcher.
 */
package app.compat.backnav;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.back.DispatcherHelper;

import java.util.Objects;

public abstract class OnBackInvokedCompat {
    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * Keep the returned wrapper, because it is the object the dispatcher holds and the one
     * unregisterCallback needs. A null handler throws NullPointerException before anything is
     * registered.
     */
    public static OnBackInvokedCallback registerCallback(Object dispatcher, BackHandler callback) {
        Objects.requireNonNull(callback);
        BackInvokedCallbackWrapper callbackWrapper = new BackInvokedCallbackWrapper(callback);
        DispatcherHelper.register((OnBackInvokedDispatcher) dispatcher, callbackWrapper);
        return callbackWrapper;
    }

    public static void unregisterCallback(Object dispatcher, Object callbackObject) {
        OnBackInvokedCallback callback = (OnBackInvokedCallback) callbackObject;
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(callback);
    }
}
