/*
 * When a filter pass finishes, hides the soft keyboard for the anchor view's window, clears focus
 * from the search bar's edit text, and passes the result count to SearchFragment.updateViews.
 */
package app.focus;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;

import androidx.appcompat.widget.AppCompatEditText;

import app.ads2.FragmentFactory;
import app.ui.binding.SearchBinding;

public final class FilterCompleteHandler implements Filter.FilterListener {

    public final View anchor;

    public final SearchFragment activity;

    public FilterCompleteHandler(View anchor, SearchFragment activity) {
        this.anchor = anchor;
        this.activity = activity;
    }

    @Override
    public final void onFilterComplete(int count) {
        FragmentFactory factory = SearchFragment.Companion;

        Object service = anchor.getContext().getSystemService(com.bumptech.glide.c_2.I(""));
        // A missing or differently typed service yields null, so the hide call is skipped instead
        // of throwing a ClassCastException.
        InputMethodManager imm = service instanceof InputMethodManager ? (InputMethodManager) service : null;

        if (imm != null) {
            imm.hideSoftInputFromWindow(anchor.getWindowToken(), 0);
        }

        ((AppCompatEditText) ((SearchBinding) activity.getBinding()).searchBar.editText).clearFocus();

        activity.updateViews(count);
    }
}
