/*
 * Inflates the trash screen and puts its parts together. The toolbar, list and card-pair includes
 * become nested bindings, the header text view is found directly, and an optional banner layout is
 * looked up in the constructor. Several parts are exposed under two field names that point to the
 * same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.CardPairBinding;
import app.ui.binding.EditFormBinding;
import app.ui.binding.ProgressListBinding;

import com.bumptech.glide.c_2;
import com.zalvifen.focus.R;

/** View binding of the trash bin screen (activity_trash). */
public final class TrashBinding
implements base.ViewBindingBase {
    public final ConstraintLayout root;
    public final EditFormBinding editForm;
    public final EditFormBinding header;
    public final AppCompatTextView defaultHeader;
    public final ProgressListBinding progressList;
    public final ProgressListBinding content;
    public final CardPairBinding cardPair;
    public final CardPairBinding bottomBar;
    public final LinearLayout bannerLayout;

    public TrashBinding(ConstraintLayout constraintLayout, EditFormBinding editFormBinding, AppCompatTextView appCompatTextView, ProgressListBinding progressListBinding, CardPairBinding cardPairBinding) {
        this.root = constraintLayout;
        this.editForm = editFormBinding;
        // Each pair holds one object: header and editForm, content and progressList, bottomBar and
        // cardPair.
        this.header = editFormBinding;
        this.defaultHeader = appCompatTextView;
        this.progressList = progressListBinding;
        this.content = progressListBinding;
        this.cardPair = cardPairBinding;
        this.bottomBar = cardPairBinding;
        // Unlike the ids checked in inflate, the banner is optional: findViewById returns null
        // when the layout lacks the id, and no exception is thrown.
        this.bannerLayout = constraintLayout.findViewById(R.id.layout_trash_banner);
    }

    public static TrashBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_trash, null, false);
        // Lookups go toolbar, header text, list, then cards. missingId tracks the current one, so
        // if e.g. the list include is absent the exception names include_list.
        int missingId = R.id.include_toolbar;
        View toolbarView = c_2.Q(missingId, view);
        if (toolbarView != null) {
            EditFormBinding editForm = EditFormBinding.bind(toolbarView);
            missingId = R.id.text_trash_header;
            AppCompatTextView defaultHeader = (AppCompatTextView) c_2.Q(missingId, view);
            if (defaultHeader != null) {
                missingId = R.id.include_list;
                View listView = c_2.Q(missingId, view);
                if (listView != null) {
                    ProgressListBinding progressList = ProgressListBinding.bind(listView);
                    missingId = R.id.include_cards;
                    View cardsView = c_2.Q(missingId, view);
                    if (cardsView != null) {
                        // The card-pair binding is built inline because it is the last required
                        // part.
                        return new TrashBinding((ConstraintLayout) view, editForm, defaultHeader, progressList, CardPairBinding.bind(cardsView));
                    }
                }
            }
        }
        // Reached only when one of the four required lookups returned null.
        throw new NullPointerException(c_2.I("").concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
