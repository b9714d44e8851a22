package app.sheet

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
        val view = inflater.inflate(2131493248, container, false)
        // Tracks the ID of the view being looked up, reported if it is missing
        var id = 2131296909
        val cancelButton = c_2.Q(2131296909, view) as AppCompatButton?
        if (cancelButton != null) {
            id = 2131296911
            val confirmButton = c_2.Q(2131296911, view) as AppCompatButton?
            if (confirmButton != null) {
                id = 2131296960
                if (c_2.Q(2131296960, view) as ConstraintLayout? != null) {
                    id = 2131297352
                    if (c_2.Q(2131297352, view) as ConstraintLayout? != null) {
                        id = 2131297717
                        val recyclerView = c_2.Q(2131297717, view) as RecyclerView?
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
        binding().confirmButton.setOnClickListener(SheetClickListener(this, 1))
    }

    override fun setupList() {
        adapter = SortAdapter(SortOrder.values(), sortOrder)
        binding().recyclerView.adapter = adapter
    }
}
