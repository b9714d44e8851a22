package dialogs;

import androidx.viewbinding.ViewBinding;

/** The binding dialog base (base.ShowableDialog) under the prompt dialogs' name. */
public abstract class ShowableDialog<VB extends ViewBinding> extends base.ShowableDialog<VB> {
}
