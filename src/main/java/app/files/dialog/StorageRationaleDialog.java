/*
 * Builds an alert with OK and Cancel buttons. OK runs the caller's listener and Cancel only closes
 * the dialog. The caller sets the public field before calling show(manager), which adds the
 * fragment with no tag.
 */
package app.files.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;

/** The dialog that explains the storage permission before the app asks for it; OK runs {@link #listener}. */
public final class StorageRationaleDialog extends DialogFragment {
    /**
     * Set this before showing. If it is null, OK only closes the dialog. A fragment the system
     * rebuilds starts with this field null.
     */
    public Function0<?> listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.invoke();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public final void show(FragmentManager manager) {
        // No tag is given, so the dialog cannot be found later with findFragmentByTag.
        show(manager, null);
    }
}
