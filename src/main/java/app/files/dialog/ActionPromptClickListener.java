package app.files.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** The action prompt's buttons: kind 1 runs its confirm action, then either kind closes it. */
public final class ActionPromptClickListener implements View.OnClickListener {
    public final ActionPromptFragment owner;
    public final int kind;

    public ActionPromptClickListener(ActionPromptFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Function0 action = owner.onConfirm;
        if (kind == 1 && action != null) {
            action.invoke();
        }
        owner.dismiss();
    }
}
