/*
 * Holds the review screen's views as final fields so callers reach them without id lookups. The
 * constructor only stores its arguments, and getRoot hands back the outer ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import base.ViewBindingBase;

/** View binding of the home review screen (fragment_review). */
public final class ReviewBinding
implements ViewBindingBase {
    public final ConstraintLayout rootView;
    public final LinearLayout headerLayout;
    public final LinearLayout permissionRequest;
    public final ConstraintLayout contentLayout;
    public final FrameLayout bannerContainer;
    public final TopBarBinding topBar;
    public final RecyclerView categoryList;
    public final RecyclerView documentList;

    public ReviewBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, ConstraintLayout constraintLayout2, FrameLayout frameLayout, TopBarBinding topBarBinding, RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.rootView = constraintLayout;
        this.headerLayout = linearLayout;
        // headerLayout and permissionRequest come from the same argument, so both fields always
        // name one LinearLayout. A change made through either one shows on the other.
        this.permissionRequest = linearLayout;
        this.contentLayout = constraintLayout2;
        this.bannerContainer = frameLayout;
        this.topBar = topBarBinding;
        this.categoryList = recyclerView;
        this.documentList = recyclerView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
