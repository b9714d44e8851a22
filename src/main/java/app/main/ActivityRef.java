package app.main;

import com.zalvifen.focus.ui.main.MainPageAct;
import i7.ActionHandler;

public final class ActivityRef implements ActionHandler {
    public final MainPageAct activity;

    public ActivityRef(MainPageAct mainPageAct) {
        this.activity = mainPageAct;
    }
}
