/*
 * Inflates one recent-file row and binds its icon, title, subtitle and badge. inflate looks up the
 * four views in that order, updating missingId before each, and returns a binding only when all
 * four are present. Otherwise it throws a NullPointerException whose message ends with the
 * resource name of the first id that gave null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.zalvifen.focus.R;

import base.ViewBindingBase;

/** View binding of a recent file row (item_recent_file). */
public final class RecentFileRowBinding
implements ViewBindingBase {
    public final ConstraintLayout root;
    public final AppCompatImageView icon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatImageView badge;

    public RecentFileRowBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView2) {
        this.root = constraintLayout;
        this.icon = appCompatImageView;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.badge = appCompatImageView2;
    }

    public static RecentFileRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // false leaves the row unattached: viewGroup only supplies layout parameters, and the
        // caller must add the row itself.
        View view = layoutInflater.inflate(R.layout.item_recent_file, viewGroup, false);
        int missingId = R.id.img_recent_icon;
        AppCompatImageView icon = (AppCompatImageView) c_2.Q(missingId, view);
        if (icon != null) {
            missingId = R.id.text_recent_title;
            AppCompatTextView titleText = (AppCompatTextView) c_2.Q(missingId, view);
            if (titleText != null) {
                missingId = R.id.text_recent_subtitle;
                AppCompatTextView subtitleText = (AppCompatTextView) c_2.Q(missingId, view);
                if (subtitleText != null) {
                    // For example, if the icon, title and subtitle are all found but the badge
                    // lookup gives null, missingId is R.id.img_recent_badge and the message names
                    // that id.
                    missingId = R.id.img_recent_badge;
                    AppCompatImageView badge = (AppCompatImageView) c_2.Q(missingId, view);
                    if (badge != null) {
                        // The root is cast to ConstraintLayout, so the layout's top view must be
                        // one.
                        return new RecentFileRowBinding((ConstraintLayout) view, icon, titleText, subtitleText, badge);
                    }
                }
            }
        }
        throw new NullPointerException(c_2.I("").concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
