package storage

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/** Back from the all-files settings page: hands whether storage access is there now to the handler. */
class StorageSettingsCallback(
    private val activity: Activity,
    private val handler: (Any?) -> Unit
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        handler(PermissionManager.hasStoragePermission(activity))
    }
}
