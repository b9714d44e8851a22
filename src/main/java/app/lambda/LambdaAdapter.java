/*
 * On each emitted list, replaces the search adapter's full item set. It then runs the title filter
 * again with the fragment's current query, so the shown rows stay narrowed to that query.
 * FilterCompleteListener is told when the filtering ends.
 */
package app.lambda;

import java.util.List;

import app.focus.FilterCompleteListener;
import app.focus.SearchFragment;
import app.list.ListState;
import kotlin.coroutines.Continuation;
import tg.FlowCollector;

/** Collects the document store's list into the search page's list, filtered again by the search text. */
public final class LambdaAdapter implements FlowCollector {
    public final SearchFragment fragment;
    public final int kind;

    public LambdaAdapter(SearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ListState adapter = fragment.getSearchAdapter();
        // With no adapter, the emitted list is dropped.
        if (adapter != null) {
            // setItems shows the whole list at once, and the filter then narrows it
            // asynchronously.
            adapter.setItems((List) value);
            adapter.getFilter().filter(fragment.getCurrentFilter(), new FilterCompleteListener(fragment));
        }
        return vf.y_2.a;
    }
}
