package app.filepick

import com.artifex.mupdf.fitz.PDFGraftMap
import com.artifex.mupdf.fitz.PDFObject

/** The PDFs to merge and the output path; grafts one entry of a source page into a new page. */
class MergeJob(val files: List<*>, val outputPath: String) {
    fun copyPageEntry(map: PDFGraftMap, dst: PDFObject, page: PDFObject, key: String) {
        dst.put(key, map.graftObject(page.get(key)))
    }
}
