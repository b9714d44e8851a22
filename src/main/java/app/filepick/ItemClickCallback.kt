package app.filepick

import app.files.dialog.ConfirmDialog2
import app.focus.DialogAction
import app.focus.SearchFragment
import app.list.ItemActions

/** A tap on a search result (kind 2): the actions sheet of the record at that position, its buttons running DialogAction 0, 1 and 2. */
class ItemClickCallback(private val fragment: SearchFragment, private val kind: Int) : ItemActions {
    override fun onItemClick(position: Int) {
        val record = fragment.searchAdapter!!.items[position]
        val sheet = ConfirmDialog2()
        sheet.record = record
        sheet.onPrimary = DialogAction(fragment, record, sheet, 0)
        sheet.onSecondary = DialogAction(fragment, record, sheet, 1)
        sheet.onTertiary = DialogAction(fragment, record, sheet, 2)
        sheet.show(fragment.parentFragmentManager)
    }
}
