/*
 * Builds an AlertDialog with a page field, and PDF style adds a print button plus merge and split
 * list items. Callbacks come only through the constructors, plus onMultiSelect and onSplit set
 * afterwards. A dialog restored by the fragment manager therefore has none and closes itself in
 * onCreate.
 */
package app.files.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.data.ParcelableRecord
import app.files.style.PageDialogStyle
import app.ui.binding.GoToPageDialogBinding
import com.zalvifen.focus.R

/** The viewer's "more" dialog: go to a page; in the PDF reader also print, merge and split. */
class PageLoadRequest(
    private val style: PageDialogStyle,
    private val record: ParcelableRecord?,
    private val currentPage: Int,
    private val pageCount: Int,
    private val onPage: (Int) -> Unit,
    private val onOption: (Any?) -> Unit,
    private val refreshLayout: Boolean,
) : DialogFragment() {

    private var onPrint: (() -> Unit)? = null
    var onMultiSelect: (() -> Unit)? = null
    var onSplit: (() -> Unit)? = null

    constructor(
        onPrint: () -> Unit,
        record: ParcelableRecord?,
        currentPage: Int,
        pageCount: Int,
        onPage: (Int) -> Unit,
        onOption: (Any?) -> Unit,
        refreshLayout: Boolean,
    ) : this(PageDialogStyle.PDF, record, currentPage, pageCount, onPage, onOption, refreshLayout) {
        // onPrint is private and set only here, so the print button does nothing under the other
        // constructors.
        this.onPrint = onPrint
    }

    /** The form the fragment manager rebuilds it with after a rotation or a restore; its callbacks are gone, so it closes. */
    constructor() : this(PageDialogStyle.OFFICE, null, 0, 0, {}, {}, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = GoToPageDialogBinding.inflate(layoutInflater, null)
        binding.pageInput.setText(currentPage.toString())
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.page_dialog_title, pageCount))
            .setView(binding.root)
            .setPositiveButton(R.string.page_dialog_go) { _, _ ->
                val page = binding.pageInput.text.toString().toIntOrNull()
                // Pages are typed 1-based and handed on 0-based. With pageCount 10, typing 3 calls
                // onPage(2), while 0, 11, blank or non-numeric input calls nothing. With pageCount
                // 0, no page is accepted.
                if (page != null && page in 1..pageCount) onPage(page - 1)
            }
        if (style == PageDialogStyle.PDF) {
            builder.setNeutralButton(R.string.page_dialog_print) { _, _ -> onPrint?.invoke() }
            // Row 0 runs onMultiSelect and any other row runs onSplit. Either does nothing while
            // its callback is null.
            builder.setItems(arrayOf(getString(R.string.merge_select_button), getString(R.string.page_dialog_split))) { _, which ->
                if (which == 0) onMultiSelect?.invoke() else onSplit?.invoke()
            }
        }
        return builder.create()
    }

    fun showDialog(manager: FragmentManager) {
        // The class name serves as the fragment tag.
        show(manager, PageLoadRequest::class.java.name)
    }

    fun display(manager: FragmentManager) {
        showDialog(manager)
    }
}
