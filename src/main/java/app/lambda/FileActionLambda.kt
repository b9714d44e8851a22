/*
 * Routes a one-argument callback by kind: kinds 1 to 5 read the argument as a file base name, and
 * all other kinds read it as a Throwable. Kinds 1 to 4 either reject the output path in a rename
 * dialog because the file exists, or build an intent and dismiss the dialog, while kind 5 asks for
 * a document password. Kind 0 closes an actor queue and hands leftovers to a handler, and the rest
 * report failures of an undelivered-element callback.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.lambda

import android.net.Uri
import app.actor.MessageActor
import app.debug.BaseTabPagerFragment
import app.channel.ChannelBuffer
import app.channel.ChannelSymbols
import app.convert.PDFOutputConfig
import app.data.ParcelableRecord
import app.docs.PdfDocumentHolder
import app.filepick.ReviewFragment
import app.files.dialog.PasswordInputDialog
import app.files.dialog.RenameDialogFragment
import app.merge.select.PasswordCallback
import app.split.SplitSelectViewModel
import app.storage.OutputPaths
import com.zalvifen.focus.R
import com.zalvifen.focus.ui.func.pdf.split.job.SplitPageAct
import com.zalvifen.focus.ui.func.pdf.split.select.SplitSelectPageAct
import com.zalvifen.focus.ui.main.MainPageAct
import com.zalvifen.focus.ui.select.singleselect.SingleSelectPageAct
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

/**
 * The runtime types of target, host and data depend on kind, and each branch casts them, so a
 * mismatched combination fails with ClassCastException.
 */
class FileActionLambda(
    val kind: Int,
    val target: Any?,
    val host: Any?,
    val data: Any?
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> handleError(p1 as Throwable?)
            // When called through invoke, kind 5 is the only kind that reaches the else branch of
            // handlePath.
            1, 2, 3, 4, 5 -> handlePath(p1 as String?)
            6 -> handleError(p1 as Throwable?)
            else -> handleError(p1 as Throwable?)
        }
    }

    /**
     * Kinds 1 to 4 append the same suffix to baseName and resolve it through OutputPaths. If a
     * file already exists at that path, the dialog stays open with an error instead of overwriting
     * it.
     */
    fun handlePath(baseName: String?) {
        when (kind) {
            1 -> {
                val outputPath = OutputPaths.resolve(baseName + c_2.I(""))
                val baseAct = host as BaseTabPagerFragment
                val outputFile = File(outputPath)
                if (outputFile.exists()) {
                    val renamed = target as RenameDialogFragment
                    renamed.showError(baseAct.getString(R.string.file_name_exists))
                } else {
                    // prepareExport runs on the host before the intent is built from the Uri held
                    // in data.
                    baseAct.prepareExport()
                    val intent = PDFOutputConfig.createIntent(data as Uri, outputPath)
                    val baseAct2 = target as RenameDialogFragment
                    c_2.y0(intent, baseAct2.requireActivity(), false)
                    baseAct2.dismiss()
                }
            }
            2 -> { // SplitSelectPageAct: open SplitPageAct for the selected pages
                val outputPath = OutputPaths.resolve(baseName + c_2.I(""))
                if (File(outputPath).exists()) {
                    val renameDialog = target as RenameDialogFragment
                    val act = host as SplitSelectPageAct
                    renameDialog.showError(act.getString(R.string.file_name_exists))
                } else {
                    val act = host as SplitSelectPageAct
                    val vm = act.viewModel
                    val newPages = data as List<*>

                    // The casts that follow fail if the view model holds no selected file yet,
                    // because the value is cast straight to ParcelableRecord.
                    val intent = c_2.D(SplitPageAct::class.java)
                    c_2.d(intent, SplitSelectViewModel.KEY_PAGES to newPages)
                    c_2.d(intent, c_2.I("") to (vm.selectedFile.value as ParcelableRecord))
                    c_2.d(intent, c_2.I("") to outputPath)
                    c_2.y0(intent, act, false)

                    val renameDlg = target as RenameDialogFragment
                    renameDlg.dismiss()
                }
            }
            3 -> {
                val outputPath = OutputPaths.resolve(baseName + c_2.I(""))
                if (File(outputPath).exists()) {
                    val renameDialog = target as RenameDialogFragment
                    val act = host as MainPageAct
                    renameDialog.showError(act.getString(R.string.file_name_exists))
                } else {
                    val act = host as MainPageAct
                    act.viewModel
                    val intent = PDFOutputConfig.createIntent(data as Uri, outputPath)
                    val renameDialog = target as RenameDialogFragment
                    c_2.y0(intent, renameDialog.requireActivity(), false)
                    renameDialog.dismiss()
                }
            }
            4 -> {
                val outputPath = OutputPaths.resolve(baseName + c_2.I(""))
                if (File(outputPath).exists()) {
                    val renameDialog = target as RenameDialogFragment
                    val reviewFrag = host as ReviewFragment
                    renameDialog.showError(reviewFrag.getString(R.string.file_name_exists))
                } else {
                    val reviewFrag = host as ReviewFragment
                    reviewFrag.prepareExport()
                    val intent = PDFOutputConfig.createIntent(data as Uri, outputPath)
                    val renameDialog = target as RenameDialogFragment
                    c_2.y0(intent, renameDialog.requireActivity(), false)
                    renameDialog.dismiss()
                }
            }
            else -> { // SingleSelectPageAct: open the document with the entered text
                // A null entry ends here without a prompt. Otherwise the entered text goes to
                // promptForPassword on a holder for the record's path, with a PasswordCallback
                // that also receives the dialog and the holder.
                val baseName = baseName ?: return
                val fileContext = target as ParcelableRecord
                val act = host as SingleSelectPageAct
                val pwdDialog = data as PasswordInputDialog
                val holder = PdfDocumentHolder(fileContext.path)
                holder.promptForPassword(act, baseName, PasswordCallback(fileContext, act, pwdDialog, holder))
            }
        }
    }

    @OptIn(InternalCoroutinesApi::class)
    fun handleError(p1: Throwable?) {
        when (kind) {
            0 -> { // Closes the queue and hands every remaining message to the undelivered handler
                (target as (Throwable?) -> Unit).invoke(p1)
                val actor = host as MessageActor
                // Once the queue is closed with p1, no new messages can be sent, so the loop below
                // ends when the queue is empty.
                actor.messageQueue.close(p1)
                var delivered: Unit?
                do {
                    // Each remaining message is passed, with the same cause, to the handler in
                    // data. A failed tryReceive yields null and stops the loop.
                    delivered = actor.messageQueue.tryReceive().getOrNull()?.let {
                        (data as (Any?, Throwable?) -> Unit).invoke(it, p1)
                        Unit
                    }
                } while (delivered != null)
            }
            6 -> {
                // An element equal to the NO_RECEIVE_RESULT marker is skipped.
                if (target === ChannelSymbols.NO_RECEIVE_RESULT) return
                val onUndelivered = (host as ChannelBuffer).onUndeliveredElement
                // The non-null assertion throws if the buffer has no onUndeliveredElement. A
                // non-null result from d_2.k is reported in the context of the select instance
                // held in data.
                val exception = d_2.k(onUndelivered!!, target, null)
                if (exception != null) handleCoroutineException((data as kotlinx.coroutines.selects.SelectInstance<*>).context, exception)
            }
            else -> {
                // In this branch, target is the callback, host is the element and data is the
                // coroutine context used for reporting.
                val onUndelivered = target as (Any?) -> Unit
                val context = data as CoroutineContext
                val exception = d_2.k(onUndelivered, host, null)
                if (exception != null) {
                    handleCoroutineException(context, exception)
                }
            }
        }
    }
}
