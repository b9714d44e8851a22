// Stand-in for Pangle's PAGConfig (com.bytedance.sdk.openadsdk, not served): holds the init settings.
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGConfig {
    final String appId;

    PAGConfig(Builder builder) {
        this.appId = builder.appId;
    }

    public static final class Builder {
        String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * The flag is dropped here; Pangle's builder keeps it for init.
         */
        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(this);
        }
    }
}
