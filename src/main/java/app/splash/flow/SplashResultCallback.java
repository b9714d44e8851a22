package app.splash.flow;

import events.SimpleEvent;
import navigation.NavigationEvent;
import results.ResultCallback;

public final class SplashResultCallback implements ResultCallback {
    @Override
    public final void onResult(Object result) {
        SimpleEvent.post(SimpleEvent.instance, new NavigationEvent());
    }
}
