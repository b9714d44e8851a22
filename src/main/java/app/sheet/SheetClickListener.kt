/*
 * Routes a sort sheet button click: DISMISS_ACTION just closes the sheet, while any other action
 * passes the adapter's selected order to onSortSelected and then closes it.
 */
package app.sheet

import android.view.View

class SheetClickListener(
    private val sheet: SortSheetFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            SortSheetFragment.DISMISS_ACTION -> sheet.dismiss()
            else -> {
                val selected = sheet.adapter.selectedOrder
                sheet.onSortSelected.invoke(selected)
                sheet.dismiss()
            }
        }
    }
}
