/*
 * Inflates a file row and looks up its four child views once, so the fields give direct access to
 * icon, check mark, name and info text without further lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.zalvifen.focus.R;

/** View binding of a selectable file row (item_file). */
public final class FileItemBinding
implements base.ViewBindingBase {
    public final ConstraintLayout root;
    public final AppCompatImageView icon;
    public final AppCompatImageView checkBox;
    public final AppCompatTextView name;
    public final AppCompatTextView info;

    public FileItemBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2,
            AppCompatTextView name, AppCompatTextView info) {
        this.root = constraintLayout;
        this.icon = appCompatImageView;
        this.checkBox = appCompatImageView2;
        this.name = name;
        this.info = info;
    }

    public static FileItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout params and the caller decides
        // when to attach the row.
        View view = layoutInflater.inflate(R.layout.item_file, viewGroup, false);
        // missingId always holds the id being looked up, so the first lookup that returns null is
        // the one the exception names; e.g. a null name view leaves it at text_file_item_name.
        int missingId = R.id.img_file_item_icon;
        AppCompatImageView icon = (AppCompatImageView) c_2.Q(missingId, view);
        if (icon != null) {
            missingId = R.id.img_file_item_check;
            AppCompatImageView checkBox = (AppCompatImageView) c_2.Q(missingId, view);
            if (checkBox != null) {
                missingId = R.id.text_file_item_name;
                AppCompatTextView name = (AppCompatTextView) c_2.Q(missingId, view);
                if (name != null) {
                    missingId = R.id.text_file_item_info;
                    AppCompatTextView info = (AppCompatTextView) c_2.Q(missingId, view);
                    if (info != null) {
                        // The cast requires the layout's root to be a ConstraintLayout, otherwise
                        // it throws ClassCastException.
                        return new FileItemBinding((ConstraintLayout) view, icon, checkBox, name, info);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message ends with the full resource name
        // of missingId.
        throw new NullPointerException(c_2.I("").concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
