// Stand-in for Vungle/Liftoff's AnalyticsClient (not served): takes the error report, no network.
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk;

public final class AnalyticsClient {
    private AnalyticsClient() {
    }

    public static void b(Sdk.SDKError.Reason reason, String message, String placementId, String creativeId, String eventId) {
    }
}
