package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.zalvifen.focus.R;

/** View binding of a selectable file row (item_file). */
public final class FileItemBinding
implements base.ViewBindingBase {
    public final ConstraintLayout root;
    public final AppCompatImageView icon;
    public final AppCompatImageView checkBox;

    public FileItemBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2) {
        this.root = constraintLayout;
        this.icon = appCompatImageView;
        this.checkBox = appCompatImageView2;
    }

    public static FileItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_file, viewGroup, false);
        int missingId = R.id.img_file_item_icon;
        AppCompatImageView icon = (AppCompatImageView) c_2.Q(missingId, view);
        if (icon != null) {
            missingId = R.id.img_file_item_check;
            AppCompatImageView checkBox = (AppCompatImageView) c_2.Q(missingId, view);
            if (checkBox != null) {
                return new FileItemBinding((ConstraintLayout) view, icon, checkBox);
            }
        }
        throw new NullPointerException(c_2.I("").concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
