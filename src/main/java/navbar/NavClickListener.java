package navbar;

import android.view.View;

import com.zalvifen.focus.ui.view.navigate.HomeNavigateBar;

import tabs.NavTab;

/** Click on one tab of the home bottom bar: makes that tab the current one. */
public final class NavClickListener implements View.OnClickListener {
    public final HomeNavigateBar bar;
    public final int index;

    public NavClickListener(HomeNavigateBar bar, int index) {
        this.bar = bar;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        bar.setCurrentTab(NavTab.values()[index]);
    }
}
