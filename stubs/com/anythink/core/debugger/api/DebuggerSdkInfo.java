// Stand-in for AnyThink/TopOn's debugger DebuggerSdkInfo (not served).
package com.anythink.core.debugger.api;

public class DebuggerSdkInfo {
}
