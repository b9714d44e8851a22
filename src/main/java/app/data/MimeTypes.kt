package app.data

import com.zalvifen.focus.R
import android.webkit.MimeTypeMap
import com.bumptech.glide.c_2

/**
 * Resolves MIME types from file paths, groups them into presentation categories,
 * and declares which MIME types the app can process.
 */
object MimeTypes {

    // ─── MIME constants (stored as encoded strings) ───

    val pdfMime: String = c_2.I("")

    // Word MIME — encoded
    val wordMime: String = c_2.I("")

    // DOCX MIME — encoded
    val docxMime: String = c_2.I("")

    // DOCX Template MIME — encoded
    val docxTemplateMime: String = c_2.I("")

    // XLSX Template MIME — encoded
    val xlsxTemplateMime: String = c_2.I("")

    // XLS MIME — encoded
    val xlsMime: String = c_2.I("")

    // XLSX MIME — encoded
    val xlsxMime: String = c_2.I("")

    // PowerPoint MIMEs — encoded
    val pptMime: String = c_2.I("")
    val msPowerPointMime: String = c_2.I("")
    val pptVndMime: String = c_2.I("")
    val pptMacroMime: String = c_2.I("")
    val pptxMime: String = c_2.I("")
    val legacyPowerPointMime: String = c_2.I("")

    // Text MIME — encoded
    val plainTextMime: String = c_2.I("")

    init {
        c_2.I("")
    }

    val categoryCodes = arrayOf(1, 2, 3, 4, 5, 6)

    /** Resolve the MIME type for a file from its path via [MimeTypeMap]. */
    fun mimeFromPath(path: String?): String? {
        val map = MimeTypeMap.getSingleton()
        val extension = if (!path.isNullOrBlank()) {
            path.substring(path.lastIndexOf(c_2.I("")) + 1)
        } else {
            ""
        }
        return map.getMimeTypeFromExtension(extension)
    }

    /** @return the category code for a given MIME string. */
    fun categoryOf(mimeType: String): Int {
        if (mimeType.startsWith(c_2.I(""), false)) {
            return 6
        }
        return when (mimeType) {
            docxMime -> 2
            wordMime -> 2
            docxTemplateMime -> 2
            pptxMime -> 4
            pptVndMime -> 4
            legacyPowerPointMime -> 4
            msPowerPointMime -> 4
            pptMime -> 4
            pptMacroMime -> 4
            xlsxTemplateMime -> 3
            xlsMime -> 3
            xlsxMime -> 3
            plainTextMime -> 5
            else -> 1
        }
    }

    fun iconResFor(category: Int): Int = when (category) {
        1 -> R.drawable.ic_file_pdf
        2 -> R.drawable.ic_file_word
        3 -> R.drawable.ic_file_excel
        4 -> R.drawable.ic_file_ppt
        5 -> R.drawable.ic_file_txt
        6 -> R.drawable.ic_file_image
        else -> R.drawable.ic_file_pdf
    }

    fun labelFor(category: Int): String = when (category) {
        1 -> c_2.I("")
        2 -> c_2.I("")
        3 -> c_2.I("")
        4 -> c_2.I("")
        5 -> c_2.I("")
        6 -> c_2.I("")
        else -> ""
    }

    /** The label of file category [type], as the launcher hands it to a reader. */
    fun validate(type: Int): String = labelFor(type)

    fun isSupported(mime: String?): Boolean {
        if (mime?.startsWith(c_2.I(""), false) == true) return true
        return when (mime) {
            pdfMime -> true
            wordMime -> true
            docxMime -> true
            plainTextMime -> true
            pptMime -> true
            msPowerPointMime -> true
            pptVndMime -> true
            pptxMime -> true
            legacyPowerPointMime -> true
            xlsMime -> true
            xlsxMime -> true
            docxTemplateMime -> true
            xlsxTemplateMime -> true
            pptMacroMime -> true
            else -> false
        }
    }
}
