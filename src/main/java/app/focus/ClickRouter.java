/*
 * Routes a view click to the owning SearchFragment by a mode fixed at construction: mode 0 calls
 * handleBack, and any other mode passes the clicked view to doFilter.
 */
package app.focus;

import android.view.View;

import app.ads2.FragmentFactory;

public final class ClickRouter implements View.OnClickListener {
    public final SearchFragment owner;
    public final int mode;

    public ClickRouter(SearchFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;

        SearchFragment activity = this.owner;

        FragmentFactory factory;

    // Any nonzero mode, such as 1 or -1, takes the filter branch.
    switch(mode) {
        case 0: {
            factory = SearchFragment.Companion;
            activity.handleBack();
            break;
        }
        default: {
            factory = SearchFragment.Companion;
            activity.doFilter(v);
            break;
        }
    }
    }

}
