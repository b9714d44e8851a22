/*
 * Bottom navigation bar with four tabs and a center button, inflated from the toolbar layout and
 * held in a ToolbarBinding. The constructor looks up every child, fails with the name of the first
 * missing one, selects HOME and wires each tab's click listener. setCurrentTab moves the selected
 * state between tab views and posts the new tab's ordinal to the host activity's view model
 * through the listener.
 */
package com.zalvifen.focus.ui.view.navigate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.a0_2;

import app.ui.binding.ToolbarBinding;

import com.zalvifen.focus.R;
import com.bumptech.glide.c_2;

import app.main.ActivityRef;

import navbar.NavClickListener;
import navbar.NavListener;

import tabs.NavTab;

public final class HomeNavigateBar extends FrameLayout {
    public static final int STABILITY = 0;
    public final ToolbarBinding binding;
    public NavTab currentTab;
    public NavListener listener;

    /**
     * Ordinals 0 to 3 map to the first through fourth tab views. Any other ordinal throws a0_2.
     */
    public final void setTabSelected(NavTab navTab, boolean selected) {
        View tabView;
        switch (navTab.ordinal()) {
            case 0:
                tabView = this.binding.firstTab;
                break;
            case 1:
                tabView = this.binding.secondTab;
                break;
            case 2:
                tabView = this.binding.thirdTab;
                break;
            case 3:
                tabView = this.binding.fourthTab;
                break;
            default:
                throw new a0_2();
        }
        tabView.setSelected(selected);
    }


    public HomeNavigateBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflated with a null parent, so layout params on the layout's root are not applied.
        // addView later gives it the FrameLayout defaults.
        View view = LayoutInflater.from(context).inflate(R.layout.toolbar, null, false);
        // Tracks which child lookup failed, for the error message below
        int missingId = R.id.btn_nav_center;
        AppCompatImageView centerButton = (AppCompatImageView) c_2.Q(R.id.btn_nav_center, view);
        // Lookups run in the order center button, fourth, second, first, third. missingId is moved
        // forward before each one, so the first null leaves it naming that child. For example, a
        // missing second tab leaves nav_tab_second.
        if (centerButton != null) {
            missingId = R.id.nav_tab_fourth;
            View fourthTab = (LinearLayout) c_2.Q(R.id.nav_tab_fourth, view);
            if (fourthTab != null) {
                missingId = R.id.nav_tab_second;
                View secondTab = (LinearLayout) c_2.Q(R.id.nav_tab_second, view);
                if (secondTab != null) {
                    missingId = R.id.nav_tab_first;
                    View firstTab = (LinearLayout) c_2.Q(R.id.nav_tab_first, view);
                    if (firstTab != null) {
                        missingId = R.id.nav_tab_third;
                        View thirdTab = (LinearLayout) c_2.Q(R.id.nav_tab_third, view);
                        if (thirdTab != null) {
                            // The toolbar layout's root must be a ConstraintLayout, or this cast
                            // throws.
                            ConstraintLayout root = (ConstraintLayout) view;
                            this.binding = new ToolbarBinding(root, centerButton, fourthTab, secondTab, firstTab, thirdTab, 2);
                            this.currentTab = NavTab.HOME;
                            addView(root);
                            // Must follow the binding assignment, because setTabSelected reads the
                            // tab views from binding.
                            setTabSelected(currentTab, true);
                            // Listener codes 0 to 3 follow the same first-to-fourth order that
                            // setTabSelected uses.
                            firstTab.setOnClickListener(new NavClickListener(this, 0));
                            secondTab.setOnClickListener(new NavClickListener(this, 1));
                            thirdTab.setOnClickListener(new NavClickListener(this, 2));
                            fourthTab.setOnClickListener(new NavClickListener(this, 3));
                            return;
                        }
                    }
                }
            }
        }
        // The thrown message ends with the full resource name of the first child that was not
        // found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(c_2.I("").concat(resourceName));
    }

    public final NavListener getListener() {
        return this.listener;
    }

    /**
     * Choosing the current tab again does nothing, so the listener is not notified twice.
     */
    public final void setCurrentTab(NavTab navTab) {
        if (this.currentTab != navTab) {
            setTabSelected(this.currentTab, false);
            setTabSelected(navTab, true);
            this.currentTab = navTab;
            NavListener navListener = this.listener;
            // A set listener must be an ActivityRef, or the cast throws. The ordinal, e.g. 2 for
            // the third tab, becomes the view model's counter value.
            if (navListener != null) {
                ((ActivityRef) navListener).activity.getViewModel().counter.setValue(Integer.valueOf(navTab.ordinal()));
            }
        }
    }

    public final void setListener(NavListener navListener) {
        this.listener = navListener;
    }

    public final void setCenterButtonClickListener(View.OnClickListener onClickListener) {
        this.binding.centerButton.setOnClickListener(onClickListener);
    }
}
