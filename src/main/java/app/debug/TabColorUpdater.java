package app.debug;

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
                Map tabColors = MapUtils.mapOf(new Pair(1, 2131100713), new Pair(2, 2131100716), new Pair(3, 2131100711), new Pair(4, 2131100714), new Pair(5, 2131100715), new Pair(6, 2131100712));
                BaseTabPagerFragment baseTabPagerFragment = (BaseTabPagerFragment) this.owner;
                Context context = BaseTabPagerFragment.getBinding(baseTabPagerFragment).tabLayout.getContext();
                Integer num = (Integer) tabColors.get(Integer.valueOf(((TabBinding) baseTabPagerFragment.requireBinding()).tabLayout.getSelectedTabPosition() + 1));
                int color = ContextCompat.getColor(context, num != null ? num.intValue() : 2131100713);
                int[] colors = {color, ContextCompat.getColor(((TabBinding) baseTabPagerFragment.requireBinding()).tabLayout.getContext(), 2131100717)};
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
