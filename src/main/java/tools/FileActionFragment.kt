package tools

import androidx.fragment.app.Fragment
import app.data.FileItem

/** A tools screen that acts on the files picked for it; [onFileAction] runs the action of the chosen kind. */
open class FileActionFragment : Fragment() {
    var onFileAction: ((List<FileItem>, Int) -> Unit)? = null
}
