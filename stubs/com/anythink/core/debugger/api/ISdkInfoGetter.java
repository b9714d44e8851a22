// Stand-in for AnyThink/TopOn's debugger ISdkInfoGetter (not served).
package com.anythink.core.debugger.api;

public interface ISdkInfoGetter {
    void onSdkInfoCallback(DebuggerSdkInfo sdkInfo);
}
