/*
 * On filter completion, updates SearchFragment's views with the result count only when the current
 * filter text is non-empty; a null or empty query leaves the views untouched.
 */
package app.focus;

import android.text.TextUtils;
import android.widget.Filter;

public final class FilterCompleteListener implements Filter.FilterListener {

    public final SearchFragment activity;

    public FilterCompleteListener(SearchFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onFilterComplete(int count) {
        String query = activity.getCurrentFilter();
        if (!TextUtils.isEmpty(query)) {
            activity.updateViews(count);
        }
    }
}
