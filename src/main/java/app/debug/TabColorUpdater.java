/*
 * Reacts to tab selection in one of two ways, chosen by kind. Kind 0 recolors the tab text and
 * indicator of a BaseTabPagerFragment for the newly selected tab; any other kind moves a ViewPager
 * to the selected tab's position. Unselect and reselect events are ignored.
 */
package app.debug;

import com.zalvifen.focus.R;
import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.TabBinding;
import collections.MapUtils;
import kotlin.Pair;
import tabs.TabItem;
import tabs.TabSelectionListener;

import java.util.Map;

public final class TabColorUpdater implements TabSelectionListener {
    public final int kind;
    public final Object owner;

    public TabColorUpdater(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // tabs.TabSelectionListener
    public final void onTabSelected(TabItem tabItem) {
        switch (this.kind) {
            case 0:
                // Color resource of each tab, keyed by tab number starting at 1
                Map tabColors = MapUtils.mapOf(new Pair(1, R.color.tab_selected_1), new Pair(2, R.color.tab_selected_2), new Pair(3, R.color.tab_selected_3), new Pair(4, R.color.tab_selected_4), new Pair(5, R.color.tab_selected_5), new Pair(6, R.color.tab_selected_6));
                BaseTabPagerFragment baseTabPagerFragment = (BaseTabPagerFragment) this.owner;
                Context context = BaseTabPagerFragment.getBinding(baseTabPagerFragment).tabLayout.getContext();
                // Positions start at zero, hence the +1: position 2 looks up key 3 and gets
                // tab_selected_3. Position 6 or higher finds no entry and falls back to
                // tab_selected_1.
                Integer num = (Integer) tabColors.get(Integer.valueOf(((TabBinding) baseTabPagerFragment.requireBinding()).tabLayout.getSelectedTabPosition() + 1));
                int color = ContextCompat.getColor(context, num != null ? num.intValue() : R.color.tab_selected_1);
                int[] colors = {color, ContextCompat.getColor(((TabBinding) baseTabPagerFragment.requireBinding()).tabLayout.getContext(), R.color.tab_text_unselected)};
                // ColorStateList uses the first state set that matches, so a selected tab gets the
                // per-tab color and every other tab gets the unselected text color.
                int[][] states = {new int[]{android.R.attr.state_selected}, new int[]{-android.R.attr.state_selected}};
                ColorStateList colorStateList = new ColorStateList(states, colors);
                ((TabBinding) baseTabPagerFragment.requireBinding()).tabLayout.setTabTextColors(colorStateList);
                ((TabBinding) baseTabPagerFragment.requireBinding()).tabLayout.setSelectedTabIndicatorColor(color);
                break;
            default:
                ((ViewPager) this.owner).setCurrentItem(tabItem.position);
                break;
        }
    }

    @Override // tabs.TabSelectionListener
    public final void onTabUnselected() {
    }

    @Override // tabs.TabSelectionListener
    public final void onTabReselected() {
    }
}
