/*
 * Tells a GridLayoutManager how many columns each position spans by returning the type field of
 * the ListItem at that position in the fragment adapter's items.
 */
package app.filepick;

import androidx.recyclerview.widget.GridLayoutManager;

import model.ListItem;

public final class SettingsItemAdapter extends GridLayoutManager.SpanSizeLookup {
    public final ReviewFragment fragment;

    public SettingsItemAdapter(ReviewFragment reviewFragment) {
        this.fragment = reviewFragment;
    }

    @Override
    public final int getSpanSize(int i) {
        return ((ListItem) this.fragment.adapter.items.get(i)).type;
    }
}
