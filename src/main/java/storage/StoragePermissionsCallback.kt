package storage

import androidx.activity.result.ActivityResultCallback

/** Answer of the storage permission request: hands whether every permission was granted to the handler. */
class StoragePermissionsCallback(
    private val handler: (Any?) -> Unit
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        handler(result.isNotEmpty() && result.values.all { it })
    }
}
