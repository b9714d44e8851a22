/*
 * Holds one MuPDF PDF document opened from filePath and runs password work on it while a
 * FilesDialog is showing. If opening fails, document stays null, and both prompt methods close the
 * dialog and report false at once. Document work runs on the holder's own lazily created scope,
 * and each outcome goes through DialogDismissAction, so the dialog is closed before the callback
 * sees the result.
 */
package app.docs

import androidx.fragment.app.FragmentActivity
import com.artifex.mupdf.fitz.Document
import com.artifex.mupdf.fitz.PDFDocument
import com.bumptech.glide.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.files.dialog.FilesDialog
import kotlin.coroutines.EmptyCoroutineContext

class PdfDocumentHolder(@JvmField val filePath: String) {
    val tag: String = c_2.I("")
    /**
     * With no dispatcher in EmptyCoroutineContext, launched blocks run on Dispatchers.Default, off
     * the main thread.
     */
    private val scope by lazy {
        CoroutineScope(EmptyCoroutineContext)
    }
    @JvmField var document: PDFDocument? = null
    @JvmField var password: String = ""

    init {
        try {
            // A non-PDF document fails the cast; the catch treats that like an open failure,
            // leaving document null.
            document = Document.openDocument(filePath) as PDFDocument
        } catch (e: Exception) {
            e.printStackTrace()
            c_2.I("")
            e.message
        }
    }

    fun authenticate(s: String): Boolean {
        // A null document counts as failed authentication.
        return document?.authenticatePassword(s) ?: false
    }

    fun needsPassword(): Boolean {
        return document?.needsPassword() ?: false
    }

    fun promptForPassword(activity: FragmentActivity, password: String,callback: (Boolean) -> Unit) {
        val dialog = FilesDialog(activity)
        dialog.show()

        val dialogDismissAction = DialogDismissAction(dialog, callback, 0)
        if (document == null) {
            dialogDismissAction.invoke(false)
        } else if (!needsPassword()) {
            scope.launch(block = SaveDocumentLambda(this, password, dialogDismissAction, null) as suspend CoroutineScope.() -> Unit)
        } else {
            c_2.I("")
            dialogDismissAction.invoke(false)
        }

    }
    /** Writes the document to [path] with MuPDF's save [options]; false when it can't be written. */
    private fun save(path: String, options: String): Boolean = try {
        // document!! sits inside the try, so a null document also yields false.
        document!!.save(path, options)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    fun destroy() {
        document?.destroy()
    }

    /** Unlocks the document with [password] and writes it without encryption to [outputPath] (its own path, or a copy). */
    fun promptAndAuthenticate(activity: FragmentActivity, password: String, outputPath: String, callback: (Boolean) -> Unit) {
        val dialog = FilesDialog(activity)
        dialog.show()

        val dialogDismissAction = DialogDismissAction(dialog, callback, 1)
        if (document == null) {
            dialogDismissAction.invoke(false)
        } else if (needsPassword()) {
            scope.launch {
                // save runs only after authentication succeeds; a failure in either step reports
                // false.
                if (this@PdfDocumentHolder.authenticate(password) && save(outputPath, "decrypt")) {
                    dialogDismissAction.invoke(true)
                } else {
                    dialogDismissAction.invoke(false)
                }

            }
        } else {
            c_2.I("")
            dialogDismissAction.invoke(false)
        }

    }


}
