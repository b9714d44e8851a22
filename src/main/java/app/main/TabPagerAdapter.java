/*
 * Pager adapter with one page per NavTab constant. It builds a new fragment for each position from
 * that constant's ordinal. Both the page count and the mapping come from a single values() array,
 * so positions follow the enum's declaration order.
 */
package app.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import tabs.NavTab;
import n6.FourthTabFragment;
import app.flow.StateHolder;
import app.filepick.ContainerFragment;
import z6.ThirdTabFragment;

public final class TabPagerAdapter extends FragmentStateAdapter {

    /**
     * Captured once per adapter so that getItemCount and createFragment index the same array.
     */
    public final NavTab[] tabTypes = NavTab.values();

    public TabPagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
    }

    @Override
    public final Fragment createFragment(int i) {
        Fragment createFragment;
        // Pages are chosen by the tab's ordinal; anything past the third falls back to the last page
        int ordinal = this.tabTypes[i].ordinal();
        // Since values() is in ordinal order, tabTypes[i].ordinal() equals i. For example,
        // position 2 yields ThirdTabFragment. An index outside the array throws
        // ArrayIndexOutOfBoundsException.
        if (ordinal == 0) {
            createFragment = new ContainerFragment();
        } else if (ordinal == 1) {
            createFragment = new StateHolder();
        } else if (ordinal != 2) {
            createFragment = new FourthTabFragment();
        } else {
            createFragment = new ThirdTabFragment();
        }
        return createFragment;
    }

    @Override
    public final int getItemCount() {
        return this.tabTypes.length;
    }
}
