package ads;

import app.listener.Listener;

/** A placement listener told when its ad was shown: the loaded callback under its show name. */
public abstract class AdShowListener extends Listener {
    public void onAdShown(boolean shown, String placement) {
    }

    @Override
    public void onAdLoaded(boolean loaded, String message) {
        onAdShown(loaded, message);
    }
}
