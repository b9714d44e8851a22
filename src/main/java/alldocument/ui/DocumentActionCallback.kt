/*
 * Runs one of three follow-ups, chosen by kind, for a record picked in CleanerFragment: open its
 * file, unlock it and continue through an ActionHandler, or show a dialog driven by
 * SelectionCallback. PdfDocumentHolder on item.author decides whether a password is involved. Each
 * path eventually dismisses the ConfirmDialog2 it was given.
 */
package alldocument.ui

import app.actions.ActionHandler
import app.data.ParcelableRecord
import app.debug.DialogDismissAction
import app.debug.SubmitTextLambda
import app.docs.PdfDocumentHolder
import app.files.dialog.ConfirmDialog
import app.files.dialog.ConfirmDialog2
import app.files.dialog.PasswordDialogFragment
import app.files.dialog.PasswordInputDialog
import base.BaseDialog
import com.bumptech.glide.c_2
import core.AppContext
import coroutines.CoroutineUtils

class DocumentActionCallback(
    private val fragment: CleanerFragment,
    private val item: ParcelableRecord,
    private val dialog: ConfirmDialog2,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The repository is refreshed before the open intent is built, and the dialog is
                // dismissed only after c_2.y0 has received that intent.
                AppContext.repository().refresh()
                val fileUri = AppContext.repository().createOpenIntentForPaths(
                    CoroutineUtils.singletonListOf(item.author),
                )
                c_2.y0(
                    fileUri,
                    fragment.requireActivity(),
                    false,
                )
                dialog.dismiss()
            }
            1 -> {
                val dismissAction = DialogDismissAction(dialog, 3)
                val afterUnlock = ActionHandler(7, fragment, dismissAction)

                // The work is done on item.copy(). The copy's note is tried as the password first,
                // so a file that the stored note already unlocks skips the prompt.
                val fileEntry = item.copy()
                val documentChecker = PdfDocumentHolder(fileEntry.author)
                if (documentChecker.needsPassword()) {
                    if (!documentChecker.authenticate(fileEntry.note)) {
                        val passwordDialog = PasswordDialogFragment().apply {
                            displayText = fileEntry.title
                            useDarkTheme = false
                            resultCallback = SubmitTextLambda(
                                documentChecker,
                                this,
                                fileEntry,
                                afterUnlock,
                                1,
                            )
                            // Dismissing the prompt runs LazyProvider.TYPE_0, whose kind 0 does
                            // nothing, so closing without a password simply ends the flow.
                            onDismiss = LazyProvider.TYPE_0
                        }
                        passwordDialog.show(fragment.parentFragmentManager)
                        return
                    }
                }
                documentChecker.destroy()
                afterUnlock(fileEntry)
            }
            else -> {
                val dismissAction = DialogDismissAction(dialog, 4)
                val filePath = item.author
                val documentChecker = PdfDocumentHolder(filePath)
                val dialogFragment: BaseDialog
                // A file that needs a password gets a ConfirmDialog wired to SelectionCallback
                // case 0. Any other file gets a PasswordInputDialog, whose five-argument
                // constructor selects case 1.
                if (documentChecker.needsPassword()) {
                    dialogFragment = ConfirmDialog().apply {
                        onSubmitListener = SelectionCallback(
                            documentChecker,
                            this,
                            fragment,
                            item,
                            dismissAction,
                            0,
                        )
                    }
                } else {
                    dialogFragment = PasswordInputDialog().apply {
                        onSubmitListener = SelectionCallback(
                            documentChecker,
                            fragment,
                            item,
                            dismissAction,
                            this,
                        )
                    }
                }
                dialogFragment.show(fragment.parentFragmentManager)
            }
        }
    }
}
