/*
 * Ignores the Boolean from the activity result, even when it is null, and posts a new
 * NavigationEvent through SimpleEvent.instance on every callback.
 */
package app.splash.flow;

import events.SimpleEvent;
import navigation.NavigationEvent;
import androidx.activity.result.ActivityResultCallback;

public final class SplashResultCallback implements ActivityResultCallback<Boolean> {
    @Override
    public final void onActivityResult(Boolean result) {
        SimpleEvent.post(SimpleEvent.instance, new NavigationEvent());
    }
}
