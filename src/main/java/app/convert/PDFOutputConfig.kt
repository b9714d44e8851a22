package app.convert

import android.content.Intent
import android.net.Uri
import com.bumptech.glide.c_2

/** The intent that exports the document at a source [Uri] to a new PDF file at an output path. */
object PDFOutputConfig {
    @JvmStatic
    fun createIntent(source: Uri, outputPath: String): Intent =
        Intent().setData(source).putExtra(c_2.I(""), outputPath)
}
