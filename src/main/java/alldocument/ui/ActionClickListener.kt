/*
 * Handles clicks for CleanerFragment buttons, with the index chosen at construction picking one
 * action: back, set allSelected, open a sort sheet, confirm an operation on the selection, or open
 * the selection. The last two read the view model and adapter when clicked, so they act on
 * whatever is selected at that moment.
 */
package alldocument.ui

import android.view.View
import app.data.ParcelableRecord
import app.lambda.MultiCaseLambda
import app.sheet.SortSheetFragment
import storage.StoragePermissions
import collections.ListUtils
import com.zalvifen.focus.R
import com.bumptech.glide.c_2
import core.AppContext
import util.FileUtils

class ActionClickListener(
    private val owner: CleanerFragment,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                owner.onBack()
            }
            1 -> {
                owner.getViewModel().allSelected.value = true
            }
            2 -> {
                val sheet = SortSheetFragment()
                sheet.sortOrder = AppContext.repository().sortOrderSetting
                // The sheet's callback is a MultiCaseLambda bound to owner with case 10, cast to
                // the sheet's sort-order function type.
                sheet.onSortSelected = MultiCaseLambda(owner, 10) as (app.sheet.SortOrder) -> Unit
                sheet.show(owner.parentFragmentManager)
            }
            3 -> {
                val allSelected = owner.getViewModel().allSelected.value as Boolean
                val res = when {
                    // The checks run in order. An inactive or empty selection reports
                    // action_not_allowed_while_selected before permission is checked. Only when
                    // both checks pass does the confirm dialog open, and the early return then
                    // skips the toast.
                    !allSelected || owner.adapter.selectedItems.isEmpty() ->
                        R.string.action_not_allowed_while_selected
                    !StoragePermissions.hasStoragePermission(owner.requireActivity()) ->
                        R.string.no_permission_granted_yet
                    else -> {
                        owner.showConfirmDialog(owner.adapter.selectedItems)
                        return
                    }
                }
                FileUtils.showToast(res)
            }
            else -> {
                val allSelected = owner.getViewModel().allSelected.value as Boolean
                if (!allSelected || owner.adapter.selectedItems.isEmpty()) {
                    FileUtils.showToast(R.string.action_not_allowed_while_selected)
                    return
                }
                // The open intent is built from the first selected record's key together with the
                // whole selection, and is then passed to c_2.y0 with the activity and false.
                val file = ListUtils.first(owner.adapter.selectedItems) as ParcelableRecord
                c_2.y0(
                    AppContext.repository().createOpenIntent(file.key, owner.adapter.selectedItems),
                    owner.requireActivity(),
                    false,
                )
            }
        }
    }
}
