/*
 * Forwards Pangle native ad interaction callbacks to one of two targets chosen by kind. With kind
 * 0 the target is a NativeAdViewBinder, and only clicks reach its adListener. Any other kind
 * treats the target as a MediationAdHolder whose callback receives both clicks and impressions.
 * Dismissals are ignored.
 */
package app.adlistener;

import ads.AdListener;
import ads.AdTracker;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import mediation.MediationAdHolder;

public final class PangleNativeListener implements PAGNativeAdInteractionListener {

	/**
	 * Decides how target is cast in every callback; a target of the wrong type fails with
	 * ClassCastException only when an event arrives.
	 */
	public final int kind;
	public final Object target;

	public PangleNativeListener(Object holder, int kind) {
		this.kind = kind;
		this.target = holder;
	}

	@Override
	public final void onAdClicked() {
		switch (kind) {
			case 0: {
				AdListener listener = ((NativeAdViewBinder) target).adListener;
				if (listener != null) {
					((AdTracker) listener).reportClick();
				}
				return;
			}
			default: {
				MediationAdCallback callback = ((MediationAdHolder) target).callback;
				if (callback != null) {
					callback.reportAdClicked();
				}
				return;
			}
		}
	}

	@Override
	public final void onAdDismissed() {

	}

	@Override
	public final void onAdShowed() {
		// Kind 0 reports no impression; only the mediation path forwards impressions.
		switch (kind) {
			case 0: {
				return;
			}
			default: {
				MediationAdCallback callback = ((MediationAdHolder) target).callback;
				if (callback != null) {
					callback.reportAdImpression();
				}
				return;
			}
		}
	}
}
