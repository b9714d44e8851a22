package home

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import permissions.PermissionViewModel

/** The home tab: runs [onPermissionGranted] when storage access is given and keeps the permission state. */
class HomeFragment : Fragment() {
    var onPermissionGranted: () -> Unit = {}

    val viewModel: PermissionViewModel by activityViewModels()
}
