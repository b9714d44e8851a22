/*
 * Relays interstitial interaction events to an AdTracker, each after the SDK base class's own
 * handler has run. A click becomes reportClick, and a shown ad becomes a visibility report
 * carrying the ad object, the holder and its isActive flag. A failed show passes the error model's
 * code and message to reportShowFailure, while dismissal only reaches the base class.
 */
package ads.callback;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionCallback;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

import app.ads.adapter.AdFormatLoader;

import app.adlistener.BaseLoader;

import ads.AdListener;
import ads.AdTracker;

public final class InterstitialInteractionCallback extends PAGInterstitialAdInteractionCallback {

    private final AdListener listener;
    private final AdFormatLoader adHolder;
    private final Object adObject;

    public InterstitialInteractionCallback(
            AdTracker listener,
            Object adObject,
            AdFormatLoader adHolder
    ) {
        this.listener = listener;
        this.adObject = adObject;
        this.adHolder = adHolder;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        ((AdTracker) this.listener).reportClick();
    }

    @Override
    public final void onAdDismissed() {
        super.onAdDismissed();
    }

    @Override
    public final void onAdShowed() {
        super.onAdShowed();
        // isActive is read through the BaseLoader type at the moment the ad is shown, not when
        // this callback was built.
        BaseLoader holder = this.adHolder;
        boolean isAdShowing = holder.isActive;
        ((AdTracker) this.listener).trackViewVisibility(this.adObject, isAdShowing, holder);
    }

    @Override
    public final void onAdShowFailed(PAGErrorModel errorModel) {
        super.onAdShowFailed(errorModel);
        int errorCode = errorModel.getErrorCode();
        String message = errorModel.getErrorMessage();
        ((AdTracker) this.listener).reportShowFailure(errorCode, message);
    }
}
