/*
 * Binds the file info card from a root that is already inflated. bind looks up the icon, title,
 * details and lock views in that order, and builds the binding only when all four are found. The
 * lock view is stored in the field named container. When any lookup gives null, the resource name
 * of the id being tried goes into a NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.zalvifen.focus.R;

import base.ViewBindingBase;

/** View binding of the file info card included in the file details dialog (include_file_info). */
public final class FileInfoBinding
implements ViewBindingBase {
    public final ConstraintLayout root;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView detailsView;
    /**
     * Holds the view found under file_info_lock, which is the fifth constructor argument.
     */
    public final AppCompatImageView container;

    public FileInfoBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView2) {
        this.root = constraintLayout;
        this.iconView = appCompatImageView;
        this.titleView = appCompatTextView;
        this.detailsView = appCompatTextView2;
        this.container = appCompatImageView2;
    }

    public static FileInfoBinding bind(View rootView) {
        // missingId is moved forward before each lookup so that, on failure, it names the first id
        // that gave null. For example, if the title lookup gives null, the exception names
        // file_info_title and the details and lock lookups are never made.
        int missingId = R.id.file_info_icon;
        AppCompatImageView iconView = (AppCompatImageView) c_2.Q(missingId, rootView);
        if (iconView != null) {
            missingId = R.id.file_info_title;
            AppCompatTextView titleView = (AppCompatTextView) c_2.Q(missingId, rootView);
            if (titleView != null) {
                missingId = R.id.file_info_details;
                AppCompatTextView detailsView = (AppCompatTextView) c_2.Q(missingId, rootView);
                if (detailsView != null) {
                    missingId = R.id.file_info_lock;
                    AppCompatImageView lockView = (AppCompatImageView) c_2.Q(missingId, rootView);
                    if (lockView != null) {
                        // rootView is cast to ConstraintLayout, so it must be the card's own root
                        // and not a parent that contains it.
                        return new FileInfoBinding((ConstraintLayout) rootView, iconView, titleView, detailsView, lockView);
                    }
                }
            }
        }
        throw new NullPointerException(c_2.I("").concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
