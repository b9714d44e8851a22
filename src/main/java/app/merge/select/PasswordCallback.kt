/*
 * Finishes a PDF password prompt in one of several ways chosen by kind, and reads its four Any
 * fields as different types for each kind. invoke routes the entered password (kinds 0, 2, 4, 5)
 * or a Boolean flag (other kinds) to the matching invokeAction overload. Password kinds test the
 * password against the open document and show the dialog's progress only on success. They then
 * resume a waiting continuation, start a document-open job, open a page or queue a reload. A wrong
 * password changes nothing else.
 */
package app.merge.select

import android.net.Uri
import app.data.ParcelableRecord
import app.docs.PdfDocumentHolder
import app.files.dialog.FileDetailsDialogFragment
import app.files.dialog.PasswordDialogFragment
import app.files.dialog.PasswordInputDialog
import app.pageselect.jobs.DeselectPageLauncherJob
import app.pageselect.jobs.OpenDocumentJob
import app.pageselect.jobs.SingleSelectAction
import app.pdf.DocumentOpenRunner
import app.reader.ReaderCallback
import util.FileUtils
import com.zalvifen.focus.R
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import com.zalvifen.focus.ui.select.singleselect.SingleSelectPageAct
import com.artifex.mupdf.fitz.PDFDocument
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Each kind casts these fields to its own types, so a kind paired with the wrong arguments fails
 * with ClassCastException when invoked.
 */
class PasswordCallback(
    private val kind: Int,
    private val target: Any,
    private val holder: Any,
    private val data: Any,
    private val extra: Any
) : (Any?) -> Unit {

    /**
     * Kind 2 puts the holder in target, the dialog in holder, the record in data and the activity
     * in extra.
     */
    constructor(
        docs: PdfDocumentHolder,
        dialog: PasswordDialogFragment,
        act: PDFReaderPageAct,
        record: ParcelableRecord
    ) : this(2, docs, dialog, record, act)

    /**
     * Kind 6 takes the Boolean path, and its arguments are reordered so target is the holder,
     * holder the activity and extra the input dialog.
     */
    constructor(
        record: ParcelableRecord,
        act: SingleSelectPageAct,
        dialog: PasswordInputDialog,
        docs: PdfDocumentHolder
    ) : this(6, docs, act, record, dialog)

    @Override
    override fun invoke(it: Any?) {
        // Kinds 0, 2, 4 and 5 receive the entered password, the others a result flag
        when (kind) {
            0, 2, 4, 5 -> invokeAction(it as String)
            else -> invokeAction(it as Boolean)
        }
    }

    fun invokeAction(pwd: String) {
        when (kind) {
            0 -> {
                // On success the holder is destroyed and the password is saved to the record's
                // note before the continuation resumes with true. A wrong password leaves the
                // caller suspended.
                val ok = (target as PdfDocumentHolder).authenticate(pwd)
                (holder as PasswordDialogFragment).setProgressVisible(ok)
                if (ok) {
                    target.destroy()
                    (data as ParcelableRecord).note = pwd
                    @Suppress("UNCHECKED_CAST")
                    (extra as Continuation<Boolean>).resume(true)
                }
            }

            2 -> {
                // Unlike kind 0, the holder stays open and is passed, with the record and
                // password, to DocumentOpenRunner, which is launched as a coroutine.
                val ok = (target as PdfDocumentHolder).authenticate(pwd)
                (holder as PasswordDialogFragment).setProgressVisible(ok)
                if (ok) {
                    val act   = extra as PDFReaderPageAct
                    val docs = target
                    val rec = data as ParcelableRecord
                    com.bumptech.glide.e_2.k(act).launch(
                        block = DocumentOpenRunner(act, docs, rec, pwd, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                    )
                }
            }

            4 -> {
                // A null document counts as a wrong password.
                val doc = (target as ReaderCallback).document as PDFDocument?
                val ok = doc?.authenticatePassword(pwd) == true
                (holder as PasswordDialogFragment).setProgressVisible(ok)
                if (!ok) return
                val act = data as PDFReaderPageAct
                // When the activity calls this kind-3 callback with a Boolean, it closes the
                // reader's document and reloads from the Uri with the same password.
                val fd = PasswordCallback(
                    kind   = 3,
                    target = target,
                    holder = act,
                    data   = extra as Uri,
                    extra  = pwd
                )
                act.launchAction(fd)
            }

            else -> {
                val ok = (target as PdfDocumentHolder).authenticate(pwd)
                (holder as PasswordDialogFragment).setProgressVisible(ok)
                if (ok) {
                    target.destroy()
                    (data as ParcelableRecord).note = pwd
                    (extra as SingleSelectPageAct).openPage(data as ParcelableRecord)
                }
            }
        }
    }

    fun invokeAction(result: Boolean) {
        when (kind) {
            // Kinds 1 and 3 ignore the flag: kind 1 reloads from the record and kind 3 from the
            // Uri, both with the password held in extra.
            1 -> {
                (target as PdfDocumentHolder).destroy()
                PDFReaderPageAct.loadDocument(
                    holder as PDFReaderPageAct, data as ParcelableRecord, null, extra as String
                )
            }
            3 -> {
                (target as ReaderCallback).closeDocument()
                PDFReaderPageAct.loadDocument(
                    holder as PDFReaderPageAct, null, data as Uri, extra as String
                )
            }
            else -> {
                if (result) {
                    val fileModel = data as ParcelableRecord
                    val name    = fileModel.author
                    // Setting pinned here means OpenDocumentJob below receives true, and the note
                    // is cleared.
                    fileModel.pinned = true
                    fileModel.note = ""
                    val act = holder as SingleSelectPageAct
                    val dialogTitle = act.getString(R.string.password_load_success)
                    FileDetailsDialogFragment().apply {
                        this.title = com.bumptech.glide.c_2.I("")
                        message = com.bumptech.glide.c_2.I("")
                        footer = dialogTitle
                        fileInfo = fileModel
                        onDismissed = SingleSelectAction(
                            act,
                            fileModel,
                            0
                        )
                    }.showIn(act.supportFragmentManager)
                    com.bumptech.glide.e_2.k(extra as PasswordInputDialog).launch(
                        block = DeselectPageLauncherJob(act, fileModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                    )
                    com.bumptech.glide.c_2.W(act.viewModel).launch(
                        block = OpenDocumentJob(name, fileModel.pinned, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                    )
                } else {
                    // Either way, the holder is destroyed and the input dialog is dismissed
                    // afterwards.
                    FileUtils.showMessage(R.string.password_load_fail)
                }
                (target as PdfDocumentHolder).destroy()
                (extra as PasswordInputDialog).dismiss()
            }
        }
    }
}
