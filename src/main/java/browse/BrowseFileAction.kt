/*
 * When invoked as a no-argument function, runs the one row action that kind selects. Kind 0
 * refreshes the store, opens the row's path and dismisses the sheet itself. Kind 1 opens the
 * document, asking for a password only when the row's note does not unlock it. Any other kind
 * shows a password dialog whose form depends on whether the file already needs a password. Kinds 1
 * and up hand the sheet to a DialogDismissAction instead of dismissing it here.
 */
package browse

import alldocument.ui.LazyProvider
import app.actions.ActionHandler
import app.core.AppContext
import app.data.ParcelableRecord
import app.debug.DialogDismissAction
import app.debug.DocumentListFragment
import app.debug.SubmitTextLambda
import app.docs.PdfDocumentHolder
import app.files.dialog.ConfirmDialog
import app.files.dialog.ConfirmDialog2
import app.files.dialog.PasswordInputDialog
import app.focus.PasswordConfirmAction
import app.files.dialog.PasswordDialogFragment
import com.bumptech.glide.c_2

/** The sheet's actions on a document list's row (kind 0 open, 1 unlock, 2 set or change the password), as its twins on
 *  the file-type page (DocumentActionCallback) and the search page (DialogAction). */
class BrowseFileAction(
    private val fragment: DocumentListFragment,
    private val item: ParcelableRecord,
    private val dialog: ConfirmDialog2,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                AppContext.getDocumentStore().refresh()
                // Because finish is false, the list's activity stays open beneath the started
                // screen.
                c_2.y0(AppContext.getDocumentStore().createOpenIntentForPaths(listOf(item.path)), fragment.requireActivity(), false)
                dialog.dismiss()
            }
            1 -> {
                val afterUnlock = ActionHandler(5, fragment, DialogDismissAction(dialog, 3))
                val fileEntry = item.copy()
                val checker = PdfDocumentHolder(fileEntry.path)
                // The row's note is tried as the password first. The dialog appears only when the
                // file is protected and that attempt fails.
                if (checker.needsPassword() && !checker.authenticate(fileEntry.note.orEmpty())) {
                    val passwordDialog = PasswordDialogFragment()
                    passwordDialog.displayText = fileEntry.title
                    passwordDialog.useDarkTheme = false
                    passwordDialog.resultCallback = SubmitTextLambda(checker, passwordDialog, fileEntry, afterUnlock, 1)
                    passwordDialog.onDismiss = LazyProvider.TYPE_0
                    passwordDialog.show(fragment.parentFragmentManager)
                } else {
                    // On this path the checker is not passed on, so it is destroyed here before
                    // the follow-up receives the entry.
                    checker.destroy()
                    afterUnlock(fileEntry)
                }
            }
            else -> {
                val afterTask = DialogDismissAction(dialog, 6)
                val checker = PdfDocumentHolder(item.path)
                // A file that already needs a password gets ConfirmDialog; a file without one gets
                // PasswordInputDialog. Both confirm actions receive the same checker and
                // follow-up.
                val passwordDialog = if (checker.needsPassword()) {
                    ConfirmDialog().apply { onConfirm = PasswordConfirmAction(checker, this, fragment, item, afterTask, 2) }
                } else {
                    PasswordInputDialog().apply { onConfirm = PasswordConfirmAction(checker, fragment, item, afterTask, this) }
                }
                passwordDialog.showIn(fragment.parentFragmentManager)
            }
        }
    }
}
