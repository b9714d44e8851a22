/*
 * Feedback screen built on BaseBindingActivity. inflateBinding assembles a FeedbackActivityBinding
 * from the submit button, the feedback text field and the included toolbar, and fails with the
 * name of the first view it cannot find. onSetup styles the toolbar, wires the back icon and
 * submit button to two variants of FeedbackClickListener, and attaches a text watcher and a
 * delayed action to the field. onPrepare, onReady and onObserve do nothing.
 */
package com.zalvifen.focus.ui.app.feedback;

import com.zalvifen.focus.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.v2_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import runnables.PostedAction;

import com.bumptech.glide.c_2;

import base.BaseBindingActivity;

import androidx.viewbinding.ViewBinding;

import databinding.FeedbackActivityBinding;
import app.ui.binding.EditFormBinding;

import app.feedback.FeedbackClickListener;

public final class FeedbackPageAct extends BaseBindingActivity {

    public static final int STABILITY = 0;

    @Override
    public final ViewBinding inflateBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
        // missingId is updated before each lookup, so whichever lookup first returns null leaves
        // its own id here; a layout lacking edit_feedback reports edit_feedback, not btn_submit.
        int missingId = R.id.btn_submit;
        AppCompatButton button = (AppCompatButton) c_2.Q(R.id.btn_submit, root);
        if (button != null) {
            missingId = R.id.edit_feedback;
            AppCompatEditText appCompatEditText = (AppCompatEditText) c_2.Q(R.id.edit_feedback, root);
            if (appCompatEditText != null) {
                missingId = R.id.include_toolbar;
                View formView = c_2.Q(R.id.include_toolbar, root);
                if (formView != null) {
                    EditFormBinding formBinding = EditFormBinding.bind(formView);
                    // The root is cast to ConstraintLayout only after all three children are
                    // found.
                    ConstraintLayout rootView = (ConstraintLayout) root;
                    return new FeedbackActivityBinding(rootView, button, appCompatEditText, formBinding);
                }
            }
        }
        // Reached only when a lookup returned null; the exception message ends with that view's
        // resource name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException(c_2.I("").concat(resourceName));
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onObserve() {
    }

    @Override
    public final void onSetup() {
        // Variant 0 goes to the back icon and variant 1, created below, to the submit button; both
        // receive this activity.
        FeedbackClickListener feedbackClickListener = new FeedbackClickListener(this, 0);
        EditFormBinding editFormBinding = ((FeedbackActivityBinding) getBinding()).formBinding;
        editFormBinding.root.setBackgroundResource(R.color.toolbar_background);
        AppCompatImageView appCompatImageView = editFormBinding.iconTwo;
        // 0 is View.VISIBLE, which shows the back icon in the toolbar's iconTwo slot.
        appCompatImageView.setVisibility(0);
        appCompatImageView.setImageResource(R.drawable.ic_back);
        appCompatImageView.setOnClickListener(feedbackClickListener);
        AppCompatTextView appCompatTextView = editFormBinding.titleText;
        appCompatTextView.setTextAppearance(this, R.style.ToolbarTitleText);
        appCompatTextView.setText(R.string.title_feedback);
        AppCompatEditText appCompatEditText = ((FeedbackActivityBinding) getBinding()).editText;
        // v2_2 is built with this activity and 1, then registered on the feedback field.
        v2_2 textWatcher = new v2_2(this, 1);
        appCompatEditText.addTextChangedListener(textWatcher);
        // The PostedAction runs on the field's message queue 150 ms after setup.
        appCompatEditText.postDelayed(new PostedAction(appCompatEditText, 11), 150L);
        ((FeedbackActivityBinding) getBinding()).button.setOnClickListener(new FeedbackClickListener(this, 1));
    }
}
