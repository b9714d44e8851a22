// Stand-in for Vungle/Liftoff's internal protos.Sdk (not served).
package com.vungle.ads.internal.protos;

public final class Sdk {
    private Sdk() {
    }

    public static final class SDKError {
        private SDKError() {
        }

        public enum Reason {
        }
    }
}
