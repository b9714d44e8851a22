/*
 * Forwards the keyboard search action from a text field to SearchFragment.doFilter, passing that
 * field as the view.
 */
package app.focus;

import android.view.KeyEvent;
import android.widget.TextView;

import app.ads2.FragmentFactory;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final SearchFragment activity;

    public EditorActionListener(SearchFragment activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        FragmentFactory factory = SearchFragment.Companion;
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if(3 == actionId) {
            activity.doFilter(v);
            return true;
        } else {
            return false;
        }
    }

}
