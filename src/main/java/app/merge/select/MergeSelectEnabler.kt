/*
 * Sets the merge page's confirm-button state, or hands the selection to
 * MergeSelectPageAct.handleSelection, depending on the selector fixed at construction.
 */
package app.merge.select

import app.ui.binding.ListPanelBinding
import com.zalvifen.focus.ui.func.pdf.merge.select.MergeSelectPageAct

class MergeSelectEnabler(
    private val act: MergeSelectPageAct,
    private val selector: Int
) : () -> Unit {
    @Override
    override fun invoke() {
        when (selector) {
            // The confirm button needs at least two selected items
            0 -> {
                val binding = act.binding() as ListPanelBinding
                // For example, one selected item disables the button and two enable it.
                val z = act.selectionAdapter().selectedItems.size >= 2
                binding.confirmButton.isEnabled = z
            }
            else -> MergeSelectPageAct.handleSelection(act)
        }
    }
}
