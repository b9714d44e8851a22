package browse

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import permissions.PermissionViewModel

/** The browse tab, with the storage-permission state its list needs. */
class BrowseFragment : Fragment() {
    val permissionViewModel: PermissionViewModel by activityViewModels()
}
