package com.zalvifen.focus.ui.app.feedback;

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
        View root = getLayoutInflater().inflate(2131493427, null, false);
        int missingId = 2131296899;
        AppCompatButton button = (AppCompatButton) c_2.Q(2131296899, root);
        if (button != null) {
            missingId = 2131297084;
            AppCompatEditText appCompatEditText = (AppCompatEditText) c_2.Q(2131297084, root);
            if (appCompatEditText != null) {
                missingId = 2131297842;
                View formView = c_2.Q(2131297842, root);
                if (formView != null) {
                    EditFormBinding formBinding = EditFormBinding.bind(formView);
                    ConstraintLayout rootView = (ConstraintLayout) root;
                    return new FeedbackActivityBinding(rootView, button, appCompatEditText, formBinding);
                }
            }
        }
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
        FeedbackClickListener feedbackClickListener = new FeedbackClickListener(this, 0);
        EditFormBinding editFormBinding = ((FeedbackActivityBinding) getBinding()).formBinding;
        editFormBinding.root.setBackgroundResource(2131099765);
        AppCompatImageView appCompatImageView = editFormBinding.iconTwo;
        appCompatImageView.setVisibility(0);
        appCompatImageView.setImageResource(2131231809);
        appCompatImageView.setOnClickListener(feedbackClickListener);
        AppCompatTextView appCompatTextView = editFormBinding.titleText;
        appCompatTextView.setTextAppearance(this, 2131951911);
        appCompatTextView.setText(2131886683);
        AppCompatEditText appCompatEditText = ((FeedbackActivityBinding) getBinding()).editText;
        v2_2 textWatcher = new v2_2(this, 1);
        appCompatEditText.addTextChangedListener(textWatcher);
        appCompatEditText.postDelayed(new PostedAction(appCompatEditText, 11), 150L);
        ((FeedbackActivityBinding) getBinding()).button.setOnClickListener(new FeedbackClickListener(this, 1));
    }
}
