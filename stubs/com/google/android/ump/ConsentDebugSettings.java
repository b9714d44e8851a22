// Stand-in for Google UMP's ConsentDebugSettings (not served): the stand-in has no geography to fake.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    ConsentDebugSettings() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setDebugGeography(int debugGeography) {
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
