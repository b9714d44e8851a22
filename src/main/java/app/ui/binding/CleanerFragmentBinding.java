/*
 * Groups the cleaner screen's root with the bindings of its included parts. Code reaches nested
 * views through bottomBar, listLayout, overlay and toolbar rather than through id lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.ViewBindingBase;

/** View binding of the document cleaner screen (fragment_cleaner). */
public final class CleanerFragmentBinding
implements ViewBindingBase {
    public final ConstraintLayout root;
    public final LinearLayout container;
    public final CardPairBinding bottomBar;
    public final ProgressListBinding listLayout;
    /**
     * Its type, IncludeTwoButtonsBinding, is also what the Lottie overlay and content aliases
     * name.
     */
    public final IncludeTwoButtonsBinding overlay;
    public final EditFormBinding toolbar;

    public CleanerFragmentBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, CardPairBinding cardPairBinding, ProgressListBinding progressListBinding, IncludeTwoButtonsBinding includeTwoButtonsBinding, EditFormBinding editFormBinding) {
        this.root = constraintLayout;
        this.container = linearLayout;
        this.bottomBar = cardPairBinding;
        this.listLayout = progressListBinding;
        this.overlay = includeTwoButtonsBinding;
        this.toolbar = editFormBinding;
    }

    /**
     * Returns the outer ConstraintLayout, the view a host attaches.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }

}
