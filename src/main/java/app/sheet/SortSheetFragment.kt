/*
 * Shows a dialog that lists every SortOrder in a RecyclerView and reports the chosen one. inflate
 * finds the views and builds the binding, setupList creates the adapter with sortOrder as the
 * starting choice, and setupListeners wires the two buttons to SheetClickListener. A caller sets
 * sortOrder and onSortSelected before the list is set up. The confirm button reads adapter, which
 * exists only after setupList has run.
 */
package app.sheet

import com.zalvifen.focus.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.datastore.SwitchFunction
import app.ui.binding.SortSheetBinding
import binding.ViewBindingBase
import com.bumptech.glide.c_2
import dialog.ShowableDialog

class SortSheetFragment : ShowableDialog<SortSheetBinding>() {

    companion object {
        const val DISMISS_ACTION = 0
    }

    var sortOrder: SortOrder = SortOrder.DEFAULT
    var onSortSelected: (SortOrder) -> Unit = SwitchFunction.slot12 as (SortOrder) -> Unit
    lateinit var adapter: SortAdapter

    override fun isFullHeight(): Boolean = false

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): ViewBindingBase {
        val view = inflater.inflate(R.layout.sheet_sort, container, false)
        // Tracks the ID of the view being looked up, reported if it is missing
        var id = R.id.btn_cancel
        // Views are looked up in a fixed order, and id always names the view about to be checked,
        // so the first missing one is the one reported.
        val cancelButton = c_2.Q(R.id.btn_cancel, view) as AppCompatButton?
        if (cancelButton != null) {
            id = R.id.btn_confirm
            val confirmButton = c_2.Q(R.id.btn_confirm, view) as AppCompatButton?
            if (confirmButton != null) {
                id = R.id.layout_dialog_content
                // The content and header layouts are only checked for presence and are not kept in
                // the binding.
                if (c_2.Q(R.id.layout_dialog_content, view) as ConstraintLayout? != null) {
                    id = R.id.layout_sheet_header
                    if (c_2.Q(R.id.layout_sheet_header, view) as ConstraintLayout? != null) {
                        id = R.id.recycler_sort
                        val recyclerView = c_2.Q(R.id.recycler_sort, view) as RecyclerView?
                        if (recyclerView != null) {
                            return SortSheetBinding(view as LinearLayout, cancelButton, confirmButton, recyclerView)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(c_2.I("") + resourceName)
    }

    override fun setupListeners() {
        binding().cancelButton.setOnClickListener(SheetClickListener(this, DISMISS_ACTION))
        // Any action other than DISMISS_ACTION confirms, so 1 serves only as a value different
        // from it.
        binding().confirmButton.setOnClickListener(SheetClickListener(this, 1))
    }

    override fun setupList() {
        adapter = SortAdapter(SortOrder.values(), sortOrder)
        binding().recyclerView.adapter = adapter
    }
}
