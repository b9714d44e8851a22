/*
 * Inflates a list screen and binds it. The screen has a confirm button, a RecyclerView, an
 * included empty-state section bound through ToolbarRowBinding, and an included toolbar bound into
 * an ImageTwoTextBinding. inflate checks ids in a fixed order, using each included view as the
 * container for its own children, and throws NullPointerException for the first id whose result is
 * null. The binding exposes each of its views under two field names.
 */
package app.ui.binding;

import com.zalvifen.focus.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import base.ViewBindingBase;

import com.bumptech.glide.c_2;

public final class ListPanelBinding
implements ViewBindingBase {
    public final ConstraintLayout root;
    public final AppCompatButton button;
    public final ToolbarRowBinding footerBinding;
    public final RecyclerView recyclerView;
    public final ImageTwoTextBinding itemBinding;
    public final AppCompatButton confirmButton;
    public final RecyclerView listView;
    public final ToolbarRowBinding emptyLayout;

    /**
     * confirmButton repeats button, listView repeats recyclerView, and emptyLayout repeats
     * footerBinding.
     */
    public ListPanelBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, ToolbarRowBinding toolbarRowBinding, RecyclerView recyclerView, ImageTwoTextBinding imageTwoTextBinding) {
        this.root = constraintLayout;
        this.button = appCompatButton;
        this.footerBinding = toolbarRowBinding;
        this.recyclerView = recyclerView;
        this.itemBinding = imageTwoTextBinding;
        this.confirmButton = appCompatButton;
        this.listView = recyclerView;
        this.emptyLayout = toolbarRowBinding;
    }

    /**
     * The layout is inflated with a null parent and attachToRoot false, so the returned root
     * belongs to no view hierarchy, and its layout_ attributes produce no LayoutParams until a
     * caller adds it somewhere. The root must be a ConstraintLayout, or the final cast throws
     * ClassCastException after every check has passed.
     */
    public static ListPanelBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_list_panel, null, false);
        AppCompatButton appCompatButton = (AppCompatButton)c_2.Q(R.id.btn_next, view);
        if (appCompatButton != null) {
            View footerView = c_2.Q(R.id.include_empty_state, view);
            if (footerView != null) {
                // ToolbarRowBinding.bind runs before recycler_view is checked, so a failure on
                // img_empty or text_empty inside the empty-state include is reported ahead of any
                // later id of this screen. That nested binding gets variant 3.
                ToolbarRowBinding toolbarRowBinding = ToolbarRowBinding.bind(footerView);
                RecyclerView recyclerView = (RecyclerView)c_2.Q(R.id.recycler_view, view);
                if (recyclerView != null) {
                    View itemView = c_2.Q(R.id.include_toolbar, view);
                    if (itemView != null) {
                        // These three calls pass itemView rather than the screen root, and their
                        // error messages read resource names from itemView's resources.
                        AppCompatImageView appCompatImageView = (AppCompatImageView)c_2.Q(R.id.img_back, itemView);
                        if (appCompatImageView != null) {
                            AppCompatTextView titleTextView = (AppCompatTextView)c_2.Q(R.id.text_toolbar_subtitle, itemView);
                            if (titleTextView != null) {
                                AppCompatTextView appCompatTextView = (AppCompatTextView)c_2.Q(R.id.text_title, itemView);
                                if (appCompatTextView != null) {
                                    // text_toolbar_subtitle is passed as the third argument and
                                    // text_title as the fourth. In the result, titleText holds the
                                    // text_toolbar_subtitle view, while subtitleText and title
                                    // both hold the text_title view.
                                    ImageTwoTextBinding imageTwoTextBinding = new ImageTwoTextBinding((ConstraintLayout)itemView, appCompatImageView, titleTextView, appCompatTextView, 1);
                                    return new ListPanelBinding((ConstraintLayout)view, appCompatButton, toolbarRowBinding, recyclerView, imageTwoTextBinding);
                                }
                                String resourceName = itemView.getResources().getResourceName(R.id.text_title);
                                throw new NullPointerException(c_2.I("").concat(resourceName));
                            }
                            String resourceName = itemView.getResources().getResourceName(R.id.text_toolbar_subtitle);
                            throw new NullPointerException(c_2.I("").concat(resourceName));
                        }
                        String resourceName = itemView.getResources().getResourceName(R.id.img_back);
                        throw new NullPointerException(c_2.I("").concat(resourceName));
                    }
                    String resourceName = view.getResources().getResourceName(R.id.include_toolbar);
                    throw new NullPointerException(c_2.I("").concat(resourceName));
                }
                String resourceName = view.getResources().getResourceName(R.id.recycler_view);
                throw new NullPointerException(c_2.I("").concat(resourceName));
            }
            String resourceName = view.getResources().getResourceName(R.id.include_empty_state);
            throw new NullPointerException(c_2.I("").concat(resourceName));
        }
        String resourceName = view.getResources().getResourceName(R.id.btn_next);
        throw new NullPointerException(c_2.I("").concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
