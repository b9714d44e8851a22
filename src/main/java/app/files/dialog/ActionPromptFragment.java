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
        ((AppCompatTextView) binding.root.findViewById(2131297903)).setText(R.string.merge_leave_message);
        binding.firstButton.setText(R.string.merge_leave);
        binding.secondButton.setText(R.string.action_cancel);
    }

    @Override
    public final ViewBindingBase createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(2131493255, viewGroup, false);
        // Tracks the id being looked up so a missing view can be reported by name.
        int i = 2131296910;
        AppCompatButton appCompatButton = (AppCompatButton) c_2.Q(2131296910, inflate);
        if (appCompatButton != null) {
            i = 2131296927;
            AppCompatButton appCompatButton2 = (AppCompatButton) c_2.Q(2131296927, inflate);
            if (appCompatButton2 != null) {
                i = 2131296953;
                if (((ConstraintLayout) c_2.Q(2131296953, inflate)) != null) {
                    i = 2131296960;
                    if (((ConstraintLayout) c_2.Q(2131296960, inflate)) != null) {
                        i = 2131297903;
                        if (((AppCompatTextView) c_2.Q(2131297903, inflate)) != null) {
                            i = 2131297914;
                            if (((AppCompatTextView) c_2.Q(2131297914, inflate)) != null) {
                                return new ActionPromptBinding((LinearLayout) inflate, appCompatButton, appCompatButton2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(c_2.I("").concat(inflate.getResources().getResourceName(i)));
    }
}
