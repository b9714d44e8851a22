/*
 * Holds a final reference to the main page activity and exposes it as a NavListener; the class
 * body itself adds no methods.
 */
package app.main;

import com.zalvifen.focus.ui.main.MainPageAct;
import navbar.NavListener;

public final class ActivityRef implements NavListener {
    public final MainPageAct activity;

    public ActivityRef(MainPageAct mainPageAct) {
        this.activity = mainPageAct;
    }
}
