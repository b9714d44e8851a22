package runnables;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** A posted step on a view; kind 11 focuses it and opens the keyboard for it. */
public final class PostedAction implements Runnable {
    public final View view;
    public final int kind;

    public PostedAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
