package base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Base of the app's dialogs: shown in a fragment manager under the dialog's class name. */
public abstract class BaseDialog extends DialogFragment {
    public void show(FragmentManager manager) {
        show(manager, getClass().getName());
    }
}
