/*
 * Key listener that lets the Enter key trigger a form's action view. With index 0 the holder is
 * treated as an EditFormBinding and iconOne is the target. Any other index treats it as an
 * InputDialogBinding and targets confirmButton.
 */
package app.office.actions;

import android.view.KeyEvent;
import android.view.View;

import app.ui.binding.EditFormBinding;
import app.ui.binding.InputDialogBinding;

import bindings.ViewBindingBase;

public final class EnterKeyListener implements View.OnKeyListener {
    public final int index;
    public final ViewBindingBase holder;

    public EnterKeyListener(ViewBindingBase holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    // Clicks the form's visible action view when Enter (66) is released (action 1).
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the key-up event can be consumed. The Enter key-down returns false so it still
        // reaches default handling, and a null event counts as not released.
        boolean released = false;
        int index = this.index;
        ViewBindingBase holder = this.holder;
        // The holder is cast only after a release is seen, so a holder of the wrong binding type
        // fails with ClassCastException only at that point.
        switch (index) {
            case 0:
                if (keyCode != 66) {
                    return false;
                }
                if (keyEvent != null && keyEvent.getAction() == 1) {
                    released = true;
                }
                // A view whose visibility is not 0 (View.VISIBLE) is not clicked, and the key is
                // left unconsumed.
                if (released && ((EditFormBinding) holder).iconOne.getVisibility() == 0) {
                    ((EditFormBinding) holder).iconOne.performClick();
                    return true;
                }
                return false;
            default:
                if (keyCode != 66) {
                    return false;
                }
                if (keyEvent != null && keyEvent.getAction() == 1) {
                    released = true;
                }
                if (released && ((InputDialogBinding) holder).confirmButton.getVisibility() == 0) {
                    ((InputDialogBinding) holder).confirmButton.performClick();
                    return true;
                }
        }
        return false;
    }
}
