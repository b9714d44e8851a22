/*
 * Keeps the search screen's views as final fields set only by the constructor, and getRoot returns
 * the outer ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import base.ViewBindingBase;

/** View binding of the search screen (fragment_search). */
public final class SearchBinding
implements ViewBindingBase {
    public final ConstraintLayout root;
    public final AppCompatImageView emptyIcon;
    public final RowWithEditBinding row;
    public final RowWithEditBinding searchBar;
    public final RecyclerView recycler;
    public final AppCompatTextView emptyText;

    public SearchBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, RowWithEditBinding rowWithEditBinding, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        this.root = constraintLayout;
        this.emptyIcon = appCompatImageView;
        this.row = rowWithEditBinding;
        // row and searchBar get the same RowWithEditBinding, so they are one object under two
        // names. This is why the constructor takes five arguments for six fields.
        this.searchBar = rowWithEditBinding;
        this.recycler = recyclerView;
        this.emptyText = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
