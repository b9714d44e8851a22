/*
 * Holds the feedback screen's views, given ready-made to the constructor, and builds its parent
 * class from the same edit text it stores.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.EditFormBinding;
import app.ui.binding.PreferenceItem;

/** View binding of the feedback screen (activity_feedback). */
public final class FeedbackActivityBinding
extends PreferenceItem {
    public final ConstraintLayout root;
    public final AppCompatButton button;
    public final AppCompatEditText editText;
    public final EditFormBinding formBinding;

    public FeedbackActivityBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, AppCompatEditText appCompatEditText, EditFormBinding editFormBinding) {
        // The parent is built from the edit text, so the parent's view and the editText field are
        // the same object.
        super(appCompatEditText);
        this.root = constraintLayout;
        this.button = appCompatButton;
        this.editText = appCompatEditText;
        this.formBinding = editFormBinding;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
