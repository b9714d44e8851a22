/*
 * Forwards TopOn native ad events to the owning NativeAdViewBinder. Of all the callbacks, only
 * clicks do anything: the binder's adListener receives a click report when it is set. Impressions
 * and the video start, end and progress events are ignored.
 */
package app.adlistener;

import ads.AdListener;
import ads.AdTracker;
import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;

public final class TopOnNativeListener implements ATNativeEventListener {

	public final NativeAdViewBinder owner;

	public TopOnNativeListener(NativeAdViewBinder owner) {
		this.owner = owner;
	}

	@Override
	public final void onAdImpressed(ATNativeAdView view, ATAdInfo info) {

	}

	@Override
	public final void onAdClicked(ATNativeAdView view, ATAdInfo info) {
		// The listener is read at click time, so one set or cleared after this object was created
		// still applies; a null listener is skipped.
		AdListener listener = owner.adListener;
		if (listener != null) {
			((AdTracker) listener).reportClick();
		}
	}

	@Override
	public final void onAdVideoStart(ATNativeAdView view) {

	}

	@Override
	public final void onAdVideoEnd(ATNativeAdView view) {

	}

	@Override
	public final void onAdVideoProgress(ATNativeAdView view, int i) {

	}
}
