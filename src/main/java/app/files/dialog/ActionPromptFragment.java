/*
 * Builds a two-button prompt dialog that reports isDismissible as false. createBinding inflates
 * dialog_action_prompt and checks that each expected view is present. initViews sets the message
 * and button texts, and initListeners attaches an ActionPromptClickListener to each button. The
 * first button's listener gets index 1, and the second's gets DEFAULT_INDEX, which is 0. onConfirm
 * starts null and is assigned from outside this class.
 */
package app.files.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.zalvifen.focus.R;

import app.ui.binding.ActionPromptBinding;
import dialogs.ShowableDialog;
import kotlin.jvm.functions.Function0;
import viewbinding.ViewBindingBase;

public final class ActionPromptFragment extends ShowableDialog<ActionPromptBinding> {
    public static final int DEFAULT_INDEX = 0;
    public Function0 onConfirm;

    @Override
    public final boolean isDismissible() {
        return false;
    }

    @Override
    public final void initListeners() {
        ((ActionPromptBinding) getBinding()).secondButton.setOnClickListener(new ActionPromptClickListener(this, DEFAULT_INDEX));
        ((ActionPromptBinding) getBinding()).firstButton.setOnClickListener(new ActionPromptClickListener(this, 1));
    }

    @Override
    public final void initViews() {
        // The merge picker's back prompt: the first button leaves (onConfirm), the second only closes.
        ActionPromptBinding binding = (ActionPromptBinding) getBinding();
        ((AppCompatTextView) binding.root.findViewById(R.id.text_prompt_message)).setText(R.string.merge_leave_message);
        binding.firstButton.setText(R.string.merge_leave);
        binding.secondButton.setText(R.string.action_cancel);
    }

    @Override
    public final ViewBindingBase createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.dialog_action_prompt, viewGroup, false);
        // Tracks the id being looked up so a missing view can be reported by name.
        int i = R.id.btn_prompt_first;
        // Each required view is looked up in turn. On the first null, the chain falls through to
        // the throw below with i still holding that view's id. Only the two buttons go into the
        // binding; the other lookups just confirm that the layout contains those views.
        AppCompatButton appCompatButton = (AppCompatButton) c_2.Q(R.id.btn_prompt_first, inflate);
        if (appCompatButton != null) {
            i = R.id.btn_prompt_second;
            AppCompatButton appCompatButton2 = (AppCompatButton) c_2.Q(R.id.btn_prompt_second, inflate);
            if (appCompatButton2 != null) {
                i = R.id.layout_dialog_body;
                if (((ConstraintLayout) c_2.Q(R.id.layout_dialog_body, inflate)) != null) {
                    i = R.id.layout_dialog_content;
                    if (((ConstraintLayout) c_2.Q(R.id.layout_dialog_content, inflate)) != null) {
                        i = R.id.text_prompt_message;
                        if (((AppCompatTextView) c_2.Q(R.id.text_prompt_message, inflate)) != null) {
                            i = R.id.text_title;
                            if (((AppCompatTextView) c_2.Q(R.id.text_title, inflate)) != null) {
                                // The inflated root is cast to LinearLayout, so the layout's
                                // top-level view must be one.
                                return new ActionPromptBinding((LinearLayout) inflate, appCompatButton, appCompatButton2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id that failed into its full resource name for the exception
        // message.
        throw new NullPointerException(c_2.I("").concat(inflate.getResources().getResourceName(i)));
    }
}
