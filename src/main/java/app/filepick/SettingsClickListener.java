/*
 * Serves as the click listener for three ReviewFragment controls, with the action code choosing
 * the behaviour. Code 0 logs an event and asks the fragment's permissionManager to request access.
 * Code 1 records an event through the review view model and adds a fragment from FragmentFactory
 * over the fragment container. Any other code hands AppSettingsPageAct's class and the required
 * activity to c_2.y0.
 */
package app.filepick;

import com.zalvifen.focus.R;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalvifen.focus.ui.app.settings.AppSettingsPageAct;

import com.bumptech.glide.c_2;

import ads.AdDisplayer;
import app.ads2.FragmentFactory;
import app.focus.SearchFragment;
import kotlin.reflect.KProperty;

public final class SettingsClickListener implements View.OnClickListener {
    public final ReviewFragment owner;
    public final int action;

    public SettingsClickListener(ReviewFragment reviewFragment, int i) {
        this.action = i;
        this.owner = reviewFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                KProperty[] kPropertyArr = ReviewFragment.delegatedProperties;
                this.owner.getReviewViewModel();
                AdDisplayer.show(c_2.I(""), null, null, 14);
                this.owner.permissionManager.request();
                return;
            case 1:
                KProperty[] kPropertyArr2 = ReviewFragment.delegatedProperties;
                this.owner.getReviewViewModel().trackEvent(c_2.I(""));
                FragmentManager parentFragmentManager = this.owner.getParentFragmentManager();
                FragmentTransaction transaction = parentFragmentManager.beginTransaction();
                FragmentFactory focusManager = SearchFragment.Companion;
                String name = ReviewFragment.class.getName();
                focusManager.getClass();
                // The new fragment is built from ReviewFragment's class name and added to
                // fragment_container. The current fragment is hidden rather than removed, so it
                // stays in the manager with its state.
                transaction.add(R.id.fragment_container, FragmentFactory.create(name), null);
                transaction.hide(this.owner);
                transaction.commit();
                return;
            default:
                KProperty[] kPropertyArr3 = ReviewFragment.delegatedProperties;
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity when the click arrives.
                c_2.y0(c_2.D(AppSettingsPageAct.class), this.owner.requireActivity(), false);
                return;
        }
    }
}
