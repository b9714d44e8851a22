package app.debug;

import android.view.View;

import androidx.fragment.app.x0_2;
import app.focus.SearchFragment;
import app.ads2.FragmentFactory;

public final class TrashFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final BaseTabPagerFragment fragment;

    public TrashFragmentClickListener(BaseTabPagerFragment baseTabPagerFragment, int i) {
        this.action = i;
        this.fragment = baseTabPagerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        BaseTabPagerFragment baseTabPagerFragment = this.fragment;
        switch (i) {
            case 0:
                int i9 = BaseTabPagerFragment.INITIAL_TAB;
                x0_2 parentFragmentManager = baseTabPagerFragment.getParentFragmentManager();
                parentFragmentManager.getClass();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(parentFragmentManager);
                FragmentFactory factory = SearchFragment.Companion;
                String name = baseTabPagerFragment.getClass().getName();
                factory.getClass();
                // 2131297117 is the id of the main container view
                transaction.c(2131297117, FragmentFactory.newInstance(name), null, 1);
                transaction.i(baseTabPagerFragment);
                transaction.f();
                baseTabPagerFragment.loadData();
                break;
            default:
                int i10 = BaseTabPagerFragment.INITIAL_TAB;
                baseTabPagerFragment.createTabState().h(Boolean.FALSE);
                break;
        }
    }
}
