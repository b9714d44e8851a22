/*
 * Binds a toolbar-and-search form whose root is a ConstraintLayout. bind checks eleven child ids
 * in a fixed order and passes nine of the resulting views, plus the root, to the constructor. The
 * constructor then stores each view under one or more field names, so many fields are aliases for
 * the same view, and it finds two more fields with findViewById on the root. A null result stops
 * bind at the first failing id with a NullPointerException, and no binding is created.
 */
package app.ui.binding;

import com.zalvifen.focus.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.ViewBindingBase;

import com.bumptech.glide.c_2;

public final class EditFormBinding
implements ViewBindingBase {
    public final ConstraintLayout root;
    public final ConstraintLayout layout;
    public final AppCompatEditText text;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconFour;
    public final AppCompatImageView iconFive;
    public final AppCompatImageView iconSix;
    public final AppCompatTextView titleText;
    public final AppCompatImageView ivBack;
    public final AppCompatTextView tvTitle;
    public final AppCompatImageView ivMenu;
    public final AppCompatImageView ivPrimary;
    public final AppCompatImageView ivSecondary;
    public final AppCompatImageView selectButton;
    public final AppCompatImageView selectAll;
    public final AppCompatImageView pageButton;
    public final ConstraintLayout searchBar;
    public final AppCompatEditText searchInput;
    public final AppCompatEditText editText;
    public final ConstraintLayout titleLayout;
    public final ConstraintLayout actionsLayout;

    /**
     * Parameters arrive in the order bind checks them: the search bar layout, the search field,
     * the six image views from img_search_action to img_extra, and then the title text. Traced
     * through: img_back is iconTwo and ivBack; img_more is iconThree, ivSecondary and pageButton;
     * img_search is iconFour and ivMenu; img_rotate is iconFive, ivPrimary, selectButton and
     * selectAll; text_title is titleText and tvTitle. Changing which view feeds a parameter
     * changes every alias that reads it.
     */
    public EditFormBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatEditText appCompatEditText, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, AppCompatTextView appCompatTextView) {
        this.root = constraintLayout;
        // layout and searchBar both hold the layout_search_bar view. Later, text, searchInput and
        // editText all hold the edit_search view.
        this.layout = constraintLayout2;
        this.text = appCompatEditText;
        this.iconOne = appCompatImageView;
        this.iconTwo = appCompatImageView2;
        this.iconThree = appCompatImageView3;
        this.iconFour = appCompatImageView4;
        this.iconFive = appCompatImageView5;
        this.iconSix = appCompatImageView6;
        this.titleText = appCompatTextView;
        this.ivBack = appCompatImageView2;
        this.tvTitle = appCompatTextView;
        this.ivMenu = appCompatImageView4;
        this.ivPrimary = appCompatImageView5;
        this.ivSecondary = appCompatImageView3;
        this.selectButton = appCompatImageView5;
        this.selectAll = appCompatImageView5;
        this.pageButton = appCompatImageView3;
        this.searchBar = constraintLayout2;
        this.searchInput = appCompatEditText;
        this.editText = appCompatEditText;
        // These two fields are found with findViewById when the binding is constructed, not passed
        // in. bind never checks layout_toolbar_actions, so actionsLayout is null when the root has
        // no view with that id.
        this.titleLayout = constraintLayout.findViewById(R.id.layout_toolbar_bar);
        this.actionsLayout = constraintLayout.findViewById(R.id.layout_toolbar_actions);
    }

    /**
     * Each check runs only after the previous one returned non-null, so the order of checks
     * decides which id an error names. If both img_more and text_title were absent, the exception
     * names img_more. The root is cast to ConstraintLayout only after all eleven checks pass, so a
     * wrong root type surfaces as ClassCastException.
     */
    public static EditFormBinding bind(View rootView) {
        // The first two views are required but not kept in fields
        if ((AppCompatButton)c_2.Q(R.id.btn_done, rootView) != null) {
            if ((ConstraintLayout)c_2.Q(R.id.layout_toolbar_bar, rootView) != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout)c_2.Q(R.id.layout_search_bar, rootView);
                if (constraintLayout != null) {
                    AppCompatEditText appCompatEditText = (AppCompatEditText)c_2.Q(R.id.edit_search, rootView);
                    if (appCompatEditText != null) {
                        AppCompatImageView appCompatImageView = (AppCompatImageView)c_2.Q(R.id.img_search_action, rootView);
                        if (appCompatImageView != null) {
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView)c_2.Q(R.id.img_back, rootView);
                            if (appCompatImageView2 != null) {
                                AppCompatImageView appCompatImageView3 = (AppCompatImageView)c_2.Q(R.id.img_more, rootView);
                                if (appCompatImageView3 != null) {
                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView)c_2.Q(R.id.img_search, rootView);
                                    if (appCompatImageView4 != null) {
                                        AppCompatImageView appCompatImageView5 = (AppCompatImageView)c_2.Q(R.id.img_rotate, rootView);
                                        if (appCompatImageView5 != null) {
                                            AppCompatImageView appCompatImageView6 = (AppCompatImageView)c_2.Q(R.id.img_extra, rootView);
                                            if (appCompatImageView6 != null) {
                                                AppCompatTextView appCompatTextView = (AppCompatTextView)c_2.Q(R.id.text_title, rootView);
                                                if (appCompatTextView != null) {
                                                    // The argument order must match the constructor's
                                                    // parameter order exactly. The six image views share
                                                    // one type, so a swap would still compile and would
                                                    // quietly move views between aliases.
                                                    return new EditFormBinding((ConstraintLayout)rootView, constraintLayout, appCompatEditText, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, appCompatTextView);
                                                }
                                                String resourceName = rootView.getResources().getResourceName(R.id.text_title);
                                                // Every failure branch builds its message the same
                                                // way, ending with the full resource name of the id
                                                // that failed, and throws before any binding object
                                                // exists.
                                                throw new NullPointerException(c_2.I("").concat(resourceName));
                                            }
                                            String resourceName = rootView.getResources().getResourceName(R.id.img_extra);
                                            throw new NullPointerException(c_2.I("").concat(resourceName));
                                        }
                                        String resourceName = rootView.getResources().getResourceName(R.id.img_rotate);
                                        throw new NullPointerException(c_2.I("").concat(resourceName));
                                    }
                                    String resourceName = rootView.getResources().getResourceName(R.id.img_search);
                                    throw new NullPointerException(c_2.I("").concat(resourceName));
                                }
                                String resourceName = rootView.getResources().getResourceName(R.id.img_more);
                                throw new NullPointerException(c_2.I("").concat(resourceName));
                            }
                            String resourceName = rootView.getResources().getResourceName(R.id.img_back);
                            throw new NullPointerException(c_2.I("").concat(resourceName));
                        }
                        String resourceName = rootView.getResources().getResourceName(R.id.img_search_action);
                        throw new NullPointerException(c_2.I("").concat(resourceName));
                    }
                    String resourceName = rootView.getResources().getResourceName(R.id.edit_search);
                    throw new NullPointerException(c_2.I("").concat(resourceName));
                }
                String resourceName = rootView.getResources().getResourceName(R.id.layout_search_bar);
                throw new NullPointerException(c_2.I("").concat(resourceName));
            }
            String resourceName = rootView.getResources().getResourceName(R.id.layout_toolbar_bar);
            throw new NullPointerException(c_2.I("").concat(resourceName));
        }
        String resourceName = rootView.getResources().getResourceName(R.id.btn_done);
        throw new NullPointerException(c_2.I("").concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // Returns the first constructor argument, which bind fills with the view it was given,
        // cast to ConstraintLayout.
        return this.root;
    }

}
