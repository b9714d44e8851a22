package permissions

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Where the storage permission stands for a screen that asked for it, shared by the home tabs. */
class PermissionViewModel : ViewModel() {
    val permissionState = MutableStateFlow(PermissionStatus.NOT_REQUESTED)

    fun onPermissionDenied() {
        permissionState.value = PermissionStatus.DENIED
    }
}
