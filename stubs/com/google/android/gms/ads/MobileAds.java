// Stand-in for Google Mobile Ads' MobileAds (ads are plain stand-ins, no network).
package com.google.android.gms.ads;

public final class MobileAds {
    private static final RequestConfiguration requestConfiguration = new RequestConfiguration();

    private MobileAds() {
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
