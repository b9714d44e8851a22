/*
 * Relays a native interstitial's events to its AdTracker. Showing reports visibility with the
 * loader's current active flag, and closing reports the close.
 */
package util;

import ads.AdTracker;
import app.adlistener.BaseLoader;

/** The native interstitial's show and close reports (kind 2 Pangle, 3 AnyThink). */
public final class SheetMath {
    public final AdTracker tracker;
    public final Object host;
    public final BaseLoader loader;
    public final int kind;

    public SheetMath(AdTracker tracker, Object host, BaseLoader loader, int kind) {
        this.tracker = tracker;
        this.host = host;
        this.loader = loader;
        this.kind = kind;
    }

    public void onShown() {
        // isActive is read at show time, not at construction.
        tracker.trackViewVisibility(host, loader.isActive, loader);
    }

    public void onClosed() {
        tracker.reportClose();
    }
}
