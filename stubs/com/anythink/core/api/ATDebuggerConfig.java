// Stand-in for AnyThink/TopOn's ATDebuggerConfig (not served).
package com.anythink.core.api;

public class ATDebuggerConfig {
}
