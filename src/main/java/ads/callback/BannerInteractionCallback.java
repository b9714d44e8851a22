/*
 * Forwards banner interaction events to an AdTracker; only clicks are reported, through
 * reportClick, while dismissal and display are received and ignored.
 */
package ads.callback;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;

import ads.AdListener;
import ads.AdTracker;

public final class BannerInteractionCallback implements PAGBannerAdInteractionListener {

    private final AdListener listener;

    public BannerInteractionCallback(AdTracker listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onAdClicked() {
        ((AdTracker) this.listener).reportClick();
    }

    @Override
    public final void onAdShowed() {
    }
}
