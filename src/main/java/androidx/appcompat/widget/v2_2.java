/*
 * A TextWatcher whose afterTextChanged acts on a target object chosen by kind; the other two
 * callbacks do nothing. Kinds 1 and 2 enable a page's button only while the field holds text. Any
 * other kind treats the target as a one-argument function and passes it the Editable.
 */
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zalvifen.focus.ui.app.feedback.FeedbackPageAct;

import app.files.dialog.PasswordInputFragment;
import app.ui.binding.PasswordInputBinding;
import databinding.FeedbackActivityBinding;
import kotlin.jvm.functions.Function1;

/** After-text-changed watchers: 1 feedback send button, 2 password confirm button, 4 a doAfterTextChanged callback. */
public final class v2_2 implements TextWatcher {

    private final Object target;
    private final int kind;

    public v2_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void afterTextChanged(Editable s) {
        // The target's type must match the kind, or the cast throws ClassCastException.
        switch (kind) {
            case 1:
                ((FeedbackActivityBinding) ((FeedbackPageAct) target).getBinding()).button.setEnabled(!TextUtils.isEmpty(s));
                break;
            case 2:
                ((PasswordInputBinding) ((PasswordInputFragment) target).getBinding()).button.setEnabled(!TextUtils.isEmpty(s));
                break;
            default:
                ((Function1<Object, Object>) target).invoke(s);
                break;
        }
    }
}
