/*
 * One click listener class serves several split-picker buttons and picks its action by the kind
 * given at construction.
 */
package splitselect

import android.view.View
import app.files.dialog.RenameDialogFragment
import app.lambda.FileActionLambda
import com.zalvifen.focus.R
import com.zalvifen.focus.ui.func.pdf.split.select.SplitSelectPageAct
import util.FileUtils

/** The split picker's buttons: 0 back, 1 help, 2 name the new file of the checked pages (in page order) and split. */
class SplitClickListener(private val activity: SplitSelectPageAct, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.onBackPressed()
            1 -> FileUtils.showToast(R.string.label_title_split_select)
            else -> {
                // Any kind other than 0 and 1 lands here; it stops silently when no file is
                // selected or no page is checked.
                val record = activity.viewModel.selection.value ?: return
                // sorted returns a new list and leaves the view model's list in the order the
                // pages were checked: [4, 1, 3] becomes [1, 3, 4].
                val pages = activity.viewModel.selectedPages.sorted()
                if (pages.isEmpty()) return
                val rename = RenameDialogFragment()
                // The dialog opens with FileUtils.baseName of the record's path already filled in.
                rename.currentName = FileUtils.baseName(record.path)
                rename.onNameChecked = FileActionLambda(2, rename, activity, pages)
                rename.showDialog(activity.supportFragmentManager)
            }
        }
    }
}
