package files

import androidx.fragment.app.Fragment
import app.data.FileItem

/** The files tab: [processFiles] hands the chosen files to [onFiles]. */
class FilesFragment : Fragment() {
    var onFiles: (List<FileItem>) -> Unit = {}

    fun processFiles(files: List<FileItem>) = onFiles(files)
}
