// Stands in for the wxiwei office engine's com.wxiwei.office.addone.OfficeGlobalConfigManager (the engine is not served).
package com.wxiwei.office.addone;

import java.util.concurrent.atomic.AtomicBoolean;

/** Settings shared by all office views. */
public class OfficeGlobalConfigManager {
    private static final OfficeGlobalConfigManager INSTANCE = new OfficeGlobalConfigManager();

    /** Whether the screen is in landscape. */
    public final AtomicBoolean isLandscape = new AtomicBoolean(false);

    public static OfficeGlobalConfigManager getInstance() {
        return INSTANCE;
    }
}
