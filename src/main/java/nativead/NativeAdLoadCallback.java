/*
 * Bridges an ad network's native-ad load callbacks to a suspended coroutine. A failure resumes the
 * continuation with a CodedException built from the network's error. On success the listener, cast
 * to AdTracker, is notified first, and then the loader and continuation go to
 * CoroutineUtils.onAdLoaded.
 */
package nativead;

import app.ads.adapter.AdFormatLoader;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;

import errors.CodedException;

import kotlinx.coroutines.CancellableContinuation;
import coroutines.CoroutineUtils;

public final class NativeAdLoadCallback implements ATNativeNetworkListener {

    public final AdFormatLoader loader;
    public final CancellableContinuation callback;
    public final ads.AdListener listener;

    public NativeAdLoadCallback(AdFormatLoader loader, CancellableContinuation callback, ads.AdListener listener) {
        this.listener = listener;
        this.callback = callback;
        this.loader = loader;
    }

    @Override
    public final void onNativeAdLoadFail(AdError adError) {
        // A missing error or code maps to -1, a missing description to ""
        errors.CodedException throwable = new errors.CodedException(
                adError != null && adError.getCode() != null ? Integer.parseInt(adError.getCode()) : -1,
                adError != null && adError.getDesc() != null ? adError.getDesc() : ""
        );
        // A present code must parse as an int; otherwise NumberFormatException propagates from the
        // constructor arguments and this resume is never reached.
        CoroutineUtils.resumeWithException(callback, throwable);
    }

    @Override
    public final void onNativeAdLoaded() {
        // The listener must be an AdTracker or the cast throws, and that happens before the
        // continuation is handed on.
        CancellableContinuation continuation = callback;
        ((ads.AdTracker) listener).onAdLoaded(loader);
        CoroutineUtils.onAdLoaded(loader, continuation);
    }
}
