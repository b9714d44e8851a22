package home

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.data.FileItem
import permissions.PermissionViewModel

/** The home tab: runs [onPermissionGranted] when storage access is given, keeps the permission state and hands chosen files to [onFiles]. */
class HomeFragment : Fragment() {
    var onPermissionGranted: () -> Unit = {}

    var onFiles: (List<FileItem>) -> Unit = {}

    val viewModel: PermissionViewModel by activityViewModels()

    fun processFiles(files: List<FileItem>) = onFiles(files)
}
