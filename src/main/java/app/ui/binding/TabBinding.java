/*
 * Inflates the tab pager layout and wraps its TabLayout and ViewPager2 in final fields. inflate
 * checks each required view in turn, then either builds the binding or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.c_2;
import com.google.android.material.tabs.TabLayout;
import com.zalvifen.focus.R;

import base.ViewBindingBase;

/** View binding of the tabbed document pager (fragment_tab_pager). */
public final class TabBinding
implements ViewBindingBase {
    public final LinearLayout root;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabBinding(LinearLayout linearLayout, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.root = linearLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
    }

    public static TabBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout params and the caller must add
        // the returned root itself.
        View view = layoutInflater.inflate(R.layout.fragment_tab_pager, viewGroup, false);
        // missingId always holds the id being checked, so the throw below names the first view
        // whose result came back null.
        int missingId = R.id.tab_layout;
        TabLayout tabLayout = (TabLayout) c_2.Q(missingId, view);
        if (tabLayout != null) {
            missingId = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) c_2.Q(missingId, view);
            if (viewPager != null) {
                // The inflated root is cast to LinearLayout, and any other root type fails here
                // with a ClassCastException.
                return new TabBinding((LinearLayout) view, tabLayout, viewPager);
            }
        }
        // Reached when either result is null, and the message ends with the resource name of the
        // missing id.
        throw new NullPointerException(c_2.I("").concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
