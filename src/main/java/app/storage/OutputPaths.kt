package app.storage

import android.os.Environment
import java.io.File

/** Where the PDF tools write their output files. */
object OutputPaths {
    @JvmStatic
    fun resolve(name: String): String =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), name).absolutePath
}
