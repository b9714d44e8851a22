package tools

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import permissions.PermissionViewModel

/** The tools tab, with the storage-permission state its tools need. */
class ToolsFragment : Fragment() {
    val permissionViewModel: PermissionViewModel by activityViewModels()
}
