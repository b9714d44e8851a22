/*
 * Handles clicks for a BaseTabPagerFragment, with action choosing the response: 0 opens a new
 * fragment over it in the main container, and any other value sets its tab state to false.
 */
package app.debug;

import com.zalvifen.focus.R;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.focus.SearchFragment;
import app.ads2.FragmentCreator;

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
                FragmentManager parentFragmentManager = baseTabPagerFragment.getParentFragmentManager();
                parentFragmentManager.getClass();
                // The new fragment is added rather than swapped in, and the current one is hidden,
                // so the current one stays in the fragment manager with its state and can be shown
                // again.
                FragmentTransaction transaction = parentFragmentManager.beginTransaction();
                Object factory = SearchFragment.Companion;
                String name = baseTabPagerFragment.getClass().getName();
                factory.getClass();
                // R.id.fragment_container is the id of the main container view
                transaction.add(R.id.fragment_container, FragmentCreator.newInstance(name), null);
                transaction.hide(baseTabPagerFragment);
                transaction.commit();
                // commit() schedules the transaction rather than running it, so loadData starts
                // before the new fragment is attached.
                baseTabPagerFragment.loadData();
                break;
            default:
                int i10 = BaseTabPagerFragment.INITIAL_TAB;
                baseTabPagerFragment.createTabState().setValue(Boolean.FALSE);
                break;
        }
    }
}
