/*
 * Declares callbacks that produce a native ad view binder from a request config and then report
 * the load result, show failures, clicks and closing.
 */
package app.ads3;

import adrequest.AdRequestConfig;
import app.adlistener.NativeAdViewBinder;

public interface AdListener {
    NativeAdViewBinder loadAd(AdRequestConfig config);
    void onResult(boolean success, String message);
    void onAdShowFailed(int code, String error);
    void onAdClick();
    void onAdClosed();
}
