package pdf

import app.data.ParcelableRecord
import com.artifex.mupdf.fitz.PDFGraftMap
import com.artifex.mupdf.fitz.PDFObject

/** The source PDF, the page indexes to extract and the output path; grafts one entry of a page. */
class PageCopyJob(val record: ParcelableRecord, pages: List<*>, val outputPath: String) {
    @Suppress("UNCHECKED_CAST")
    val pages: List<Number> = pages as List<Number>

    fun copyEntry(map: PDFGraftMap, dst: PDFObject, page: PDFObject, key: String) {
        dst.put(key, map.graftObject(page.get(key)))
    }
}
