/*
 * Runs one of three follow-up actions for a search result record, chosen by kind. Kind 0 refreshes
 * the document store and opens the record's path. Kind 1 makes sure an encrypted PDF can be opened
 * before passing a copy of the record to an ActionHandler. Any other kind shows a ConfirmDialog or
 * a PasswordInputDialog, depending on whether the PDF needs a password. Every dialog shown here
 * goes through the search fragment's parent fragment manager. The given confirm dialog is
 * dismissed either directly or by a DialogDismissAction handed to the next step.
 */
package app.focus

import app.actions.ActionHandler
import app.context.AppContext
import app.data.ParcelableRecord
import app.docs.PdfDocumentHolder
import app.debug.DialogDismissAction
import app.debug.SubmitTextLambda
import app.files.dialog.ConfirmDialog
import app.files.dialog.ConfirmDialog2
import app.files.dialog.PasswordDialogFragment
import app.files.dialog.PasswordInputDialog
import app.focus.PasswordConfirmAction as ClickRouter
import app.lambda.ViewModelStoreProvider

class DialogAction(
    private val searchFragment: SearchFragment,
    private val recordParcelable: ParcelableRecord,
    private val confirmDialog: ConfirmDialog2,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val path = recordParcelable.path
                AppContext.getDocumentStore().refresh()
                com.bumptech.glide.c_2.y0(
                    AppContext.getDocumentStore().createOpenIntentForPaths(listOf(path)),
                    searchFragment.requireActivity(),
                    false
                )
                // Kind 0 dismisses the dialog at once; the other kinds leave dismissal to the
                // DialogDismissAction they pass on.
                confirmDialog.dismiss()
            }

            1 -> {
                val afterTask =
                    DialogDismissAction(confirmDialog, 5)
                val partialRunnable =
                    ActionHandler(10, searchFragment, afterTask)
                val fileInfo = recordParcelable.copy()
                val pdfDocument = PdfDocumentHolder(fileInfo.path)
                // 加密且密码无效时先让用户输入密码。
                if (pdfDocument.needsPassword() && !pdfDocument.authenticate(fileInfo.note.orEmpty())) {
                    val passwordDialog =
                        PasswordDialogFragment()
                    passwordDialog.displayText = fileInfo.title
                    passwordDialog.useDarkTheme = false
                    // The document stays open on this path and is handed to the callback along
                    // with the dialog, the record and the handler.
                    passwordDialog.resultCallback = SubmitTextLambda(
                        pdfDocument, passwordDialog, fileInfo, partialRunnable, 2
                    )
                    passwordDialog.onDismiss = ViewModelStoreProvider.DEFAULT
                    passwordDialog.showIn(searchFragment.parentFragmentManager)
                } else {
                    // An unencrypted PDF reaches this branch, and so does one that the record's
                    // note unlocks; in both cases the document is destroyed before the handler
                    // runs.
                    pdfDocument.destroy()
                    partialRunnable.invoke(fileInfo)
                }
            }

            else -> {
                val afterTask =
                    DialogDismissAction(confirmDialog, 6)
                val pdfDocument = PdfDocumentHolder(recordParcelable.path)
                // A PDF that needs a password gets a ConfirmDialog and any other PDF gets a
                // PasswordInputDialog; either way the ClickRouter receives the open document and
                // afterTask.
                val dialogFragment = if (pdfDocument.needsPassword()) {
                    ConfirmDialog().apply {
                        onConfirm = ClickRouter(
                            pdfDocument, this, searchFragment, recordParcelable, afterTask, 2
                        )
                    }
                } else {
                    PasswordInputDialog().apply {
                        onConfirm = ClickRouter(
                            pdfDocument, searchFragment, recordParcelable, afterTask, this
                        )
                    }
                }
                dialogFragment.showIn(searchFragment.parentFragmentManager)
            }
        }
    }
}
