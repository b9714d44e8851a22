// Stand-in for Vungle/Liftoff's VunglePrivacySettings (not served).
package com.vungle.ads;

public final class VunglePrivacySettings {
    private VunglePrivacySettings() {
    }

    public static void setCOPPAStatus(boolean isUserCoppa) {
    }
}
