/*
 * Renders pages of a MuPDF PDFDocument into Android bitmaps, and adds, queries and strips
 * annotations stamped with the author string. The render methods call loadPage, which swaps the
 * shared page field and its size, so they and loadPage lock on this instance. The queries split
 * one author's annotations by bit value 2 of their flags. removeOwnAnnotationsAndSave deletes that
 * author's annotations or clears their author, saves the document to the given file and can pass
 * the file to runOnDispatcher. openDocument runs that step before reading a record for PageStore.
 */
package app.pdf3

import android.graphics.Bitmap
import app.docs.FileUtils
import app.docs.PageStore
import app.markup.Annotation
import app.pdf.NavButtonStateListener
import app.data.ParcelableRecord
import app.storage.RecordReader
import kotlinx.coroutines.CoroutineScope
import com.artifex.mupdf.fitz.Matrix
import com.artifex.mupdf.fitz.NativeDevice
import com.artifex.mupdf.fitz.PDFAnnotation
import com.artifex.mupdf.fitz.PDFDocument
import com.artifex.mupdf.fitz.PDFPage
import com.artifex.mupdf.fitz.Page
import com.artifex.mupdf.fitz.Point
import com.artifex.mupdf.fitz.Quad
import com.artifex.mupdf.fitz.Rect
import com.artifex.mupdf.fitz.RectI
import com.artifex.mupdf.fitz.android.AndroidDrawDevice
import com.bumptech.glide.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfAnnotator {
    /**
     * Bounds the clamping in loadPage and the page loop of removeOwnAnnotationsAndSave; with 0, no
     * pages are visited and loadPage uses index 0.
     */
    @JvmField var pageCount = 0
    var pageWidth = 0f
    var pageHeight = 0f
    /**
     * Each loadPage replaces this field and destroys the previous page first, so no other code
     * should keep using an old page.
     */
    @JvmField var page: Page? = null
    /**
     * While null, the render methods draw nothing, hasUnflaggedAnnotationsOnPage gives false and
     * removeOwnAnnotationsAndSave returns without saving.
     */
    @JvmField var document: PDFDocument? = null
    var callback: NavButtonStateListener? = null
    @JvmField var fileId: String? = null
    var fileName: String? = null

    /**
     * Stamped on every annotation created here; every author check compares against it, so
     * annotations by other authors are left alone.
     */
    val author = c_2.I("")

    @JvmField var userName = c_2.I("")

    val authorName: String get() = author

    val annotationAuthor: String get() = author

    val listener: NavButtonStateListener? get() = callback

    val annotationListener: NavButtonStateListener? get() = callback

    /**
     * This and the one-line methods below only forward to the full methods; pageNumber returns the
     * unflagged test, and hasAnnotations and annotationsOf return the flagged test.
     */
    fun gotoPage(pageIndex: Int) = loadPage(pageIndex)

    fun addInk(page: PDFPage, markup: Annotation) = addInkAnnotation(page, markup)

    fun addMarkup(page: PDFPage, markup: Annotation) = addQuadAnnotation(page, markup)

    fun hasChanges(pageIndex: Int): Boolean = hasUnflaggedAnnotationsOnPage(pageIndex)

    fun hasAnnotations(page: PDFPage): Boolean = hasFlaggedAnnotations(page)

    fun pageNumber(page: PDFPage): Boolean = hasUnflaggedAnnotations(page)

    fun annotationsOf(page: PDFPage): Boolean = hasFlaggedAnnotations(page)

    /**
     * Creates one annotation per stroke, so three point lists give three annotations; values()
     * must be an array of Point arrays or the cast throws. A one-point stroke gets double the
     * border width, so 3 becomes 6.
     */
    fun addInkAnnotation(page: PDFPage, markup: Annotation) {
        val points = markup.values() as Array<Array<Point>>
        for (list in points) {
            val obtain = page.createAnnotation(markup.type())
            obtain.setColor(markup.getColor())
            if (list.size == 1) {
                obtain.setBorder(markup.getBorderWidth() * 2)
            } else {
                obtain.setBorder(markup.getBorderWidth())
            }
            obtain.setAuthor(author)
            obtain.addInkList(list)
            obtain.update()
        }
    }

    /**
     * Creates a single annotation that covers every quad in values().
     */
    fun addQuadAnnotation(page: PDFPage, markup: Annotation) {
        val annotation = page.createAnnotation(markup.type())
        annotation.setBorder(markup.getBorderWidth())
        annotation.setColor(markup.getColor())
        val quads = markup.values() as Array<Quad>
        annotation.setQuadPoints(quads)
        annotation.setAuthor(author)
        annotation.update()
    }

    /**
     * True if some annotation by author has bit value 2 set in its flags; a page without an
     * annotation array gives false.
     */
    fun hasFlaggedAnnotations(currentPdfPage: PDFPage): Boolean {
        val annots = currentPdfPage.annotations
        var arrayList: ArrayList<PDFAnnotation>? = null
        if (annots != null) {
            val arrayList2: ArrayList<PDFAnnotation> = ArrayList<PDFAnnotation>()
            for (annotation in annots) {
                if (annotation.author == author && (annotation.flags and 2) > 0) {
                    arrayList2.add(annotation)
                }
            }
            arrayList = arrayList2
        }
        return !arrayList.isNullOrEmpty()
    }

    /**
     * Loads the page straight from document, so page and its size stay unchanged; with no
     * document, or a page that is not a PDFPage, the result is false.
     */
    fun hasUnflaggedAnnotationsOnPage(pageIndex: Int): Boolean {
        val page = document?.loadPage(pageIndex)
        val currentPdfPage = if (page is PDFPage) page else null
        if (currentPdfPage == null) {
            return false
        }
        return hasUnflaggedAnnotations(currentPdfPage)
    }

    /**
     * Counts author's annotations without bit value 2: flags 4 counts, flags 6 does not.
     */
    fun hasUnflaggedAnnotations(currentPdfPage: PDFPage): Boolean {
        val annots = currentPdfPage.annotations
        var arrayList: ArrayList<PDFAnnotation>? = null
        if (annots != null) {
            val arrayList2: ArrayList<PDFAnnotation> = ArrayList<PDFAnnotation>()
            for (annotation in annots) {
                if (annotation.author == author && (annotation.flags and 2) <= 0) {
                    arrayList2.add(annotation)
                }
            }
            arrayList = arrayList2
        }
        return !arrayList.isNullOrEmpty()
    }

    /**
     * If the save or the read throws, the record is null; it is still sent to PageStore and
     * returned.
     */
    suspend fun openDocument(fileName: String): ParcelableRecord? {
        val record = try {
            removeOwnAnnotationsAndSave(fileName, false)
            RecordReader.read(fileName)
        } catch (e: Exception) {
            null
        }
        val key = c_2.I("")
        PageStore.shared.send(key, true, record)
        return record
    }

    /**
     * Draws the page contents without annotations at pageX, pageY; holding the lock keeps another
     * thread from replacing page between loadPage and drawing.
     */
    @Synchronized
    fun renderPageContents(
        bitmap: Bitmap?,
        pageIndex: Int,
        width: Int,
        height: Int,
        pageX: Int,
        pageY: Int
    ) {
        loadPage(pageIndex)

        val currentPage = page ?: return

        // Example: bounds of 612 by 792 scale to about 1360 by 1760, and a width of 680 then adds
        // an x scale of 0.5, so up to RectI rounding the page width maps onto width pixels.
        val ctm = Matrix(2.2222223f, 2.2222223f)
        var bbox = currentPage.bounds
        bbox = bbox.transform(ctm)
        val rectI = RectI(bbox)
        ctm.scale(
            width.toFloat() / (rectI.x1 - rectI.x0),
            height.toFloat() / (rectI.y1 - rectI.y0)
        )
        // close runs only after drawing succeeds, while destroy in finally frees the device even
        // when drawing throws.
        val device: NativeDevice = AndroidDrawDevice(bitmap, pageX, pageY)
        try {
            page?.runPageContents(device, ctm, null)
            device.close()
        } finally {
            device.destroy()
        }
    }

    /**
     * Annotations are drawn before widgets, so widgets end up on top.
     */
    @Synchronized
    fun renderPageAnnotations(bitmap: Bitmap?, pageIndex: Int, width: Int, height: Int, patchX: Int, patchY: Int) {
        loadPage(pageIndex)

        val currentPage = page ?: return

        val ctm = Matrix(2.2222223f, 2.2222223f)
        var bbox = currentPage.bounds
        bbox = bbox.transform(ctm)
        val rectI = RectI(bbox)
        ctm.scale(
            width.toFloat() / (rectI.x1 - rectI.x0),
            height.toFloat() / (rectI.y1 - rectI.y0)
        )
        val device: NativeDevice = AndroidDrawDevice(bitmap, patchX, patchY, false)
        try {
            page?.runPageAnnots(device, ctm, null)
            page?.runPageWidgets(device, ctm, null)
            device.close()
        } finally {
            device.destroy()
        }
    }

    @Synchronized
    fun renderPage(bitmap: Bitmap?, pageIndex: Int, width: Int, height: Int) {
        loadPage(pageIndex)

        val currentPage = page ?: return

        val ctm = Matrix(2.2222223f, 2.2222223f)
        var bbox = currentPage.bounds
        bbox = bbox.transform(ctm)
        val rectI = RectI(bbox)
        ctm.scale(
            width.toFloat() / (rectI.x1 - rectI.x0),
            height.toFloat() / (rectI.y1 - rectI.y0)
        )
        val device: NativeDevice = AndroidDrawDevice(bitmap, 0, 0)
        try {
            page?.run(device, ctm, null)
            device.close()
        } finally {
            device.destroy()
        }
    }

    /**
     * Clamps the index into 0..pageCount-1: with 5 pages, 7 becomes 4 and -3 becomes 0.
     */
    @Synchronized
    fun loadPage(pageIndex: Int) {
        var index = pageIndex
        if (page != null) {
            page?.destroy()
        }
        if (index > pageCount - 1) {
            index = pageCount - 1
        }
        if (index < 0) {
            index = 0
        }
        page = document?.loadPage(index)
        var bounds: Rect? = page?.bounds
        pageWidth = if (bounds != null) {
            bounds.x1 - bounds.x0
        } else {
            0.0f
        }
        bounds = page?.bounds
        pageHeight = if (bounds != null) {
            bounds.y1 - bounds.y0
        } else {
            0.0f
        }
    }

    /**
     * Runs OpenPdfCoroutine on Dispatchers.IO and returns its result.
     */
    suspend fun runOnDispatcher(stream: ContentSeekableStream, up: String, fileName: String?): PdfAnnotator? {
        return withContext(Dispatchers.IO, OpenPdfCoroutine(this@PdfAnnotator, fileName, stream, up, null) as suspend CoroutineScope.() -> PdfAnnotator?)
    }

    /**
     * Passes a stream over docName, together with userName and fileId; the result is dropped.
     */
    suspend fun saveDocumentCopy(docName: String) {
        runOnDispatcher(
            stream = ContentSeekableStream(docName),
            up = userName,
            fileName = fileId
        )
    }

    /**
     * Returns early on a null or blank name or when no document is open; otherwise the save and
     * FileUtils.scanFiles happen even if some pages failed, and create then calls saveDocumentCopy
     * on the saved file.
     */
    suspend fun removeOwnAnnotationsAndSave(fileName: String?, create: Boolean) {
        if (fileName == null || fileName.isBlank()) {
            return
        }

        val document = document ?: return

        for (index in 0 until pageCount) {
            try {
                // Errors on one page are swallowed so later pages are still processed.
                val loadedPage = document.loadPage(index)
                val pdfPage = loadedPage as? PDFPage
                if (pdfPage != null) {
                    val annots = pdfPage.annotations
                    if (annots != null) {
                        // Flagged annotations of this author are deleted, the others lose the author
                        for (annotation in annots) {
                            try {
                                if (annotation.author == author) {
                                    if ((annotation.flags and 2) > 0) {
                                        pdfPage.deleteAnnotation(annotation)
                                    } else {
                                        annotation.author = ""
                                        annotation.update()
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                        pdfPage.destroy()
                    }
                }
            } catch (e: Exception) {
            }
        }

        document.save(fileName, "")
        FileUtils.scanFiles(arrayOf(fileName))

        if (create) {
            saveDocumentCopy(fileName)
        }
    }

    companion object {
        /** Logs one named reader event. */
        @JvmStatic
        fun report(name: String) = analytics.AnalyticsLogger.log(name, null)
    }
}
