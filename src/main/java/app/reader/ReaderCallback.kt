package app.reader

import android.content.Context
import android.net.Uri
import app.pdf3.ContentSeekableStream
import com.artifex.mupdf.fitz.Document

/** A document opened from a content [Uri] for the reader's password check; closed before the reader opens the uri. */
class ReaderCallback(context: Context, uri: Uri) {
    @JvmField
    var document: Document? = try {
        Document.openDocument(ContentSeekableStream(context, uri), context.contentResolver.getType(uri) ?: "")
    } catch (e: Exception) {
        null
    }

    fun closeDocument() {
        document?.destroy()
        document = null
    }

    fun dismiss() = closeDocument()
}
