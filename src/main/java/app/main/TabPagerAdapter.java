package app.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.g0_2;
import app.dispatch.FragmentStateAdapter;
import m6.TabType;
import n6.FourthTabFragment;
import app.flow.StateHolder;
import app.filepick.ContainerFragment;
import z6.ThirdTabFragment;

public final class TabPagerAdapter extends FragmentStateAdapter {

    public final TabType[] tabTypes = TabType.values();

    public TabPagerAdapter(g0_2 activity) {
        super(activity.u(), activity.x);
    }

    @Override
    public final Fragment createFragment(int i) {
        Fragment createFragment;
        // Pages are chosen by the tab's ordinal; anything past the third falls back to the last page
        int ordinal = this.tabTypes[i].ordinal();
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
