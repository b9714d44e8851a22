/*
 * Requests broad storage access and reports the outcome to one handler. register must run first to
 * create both result launchers. requestPermissions then opens either the settings screen or the
 * permission dialog, and either result reaches the handler as a Boolean.
 */
package storage

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Asks for storage access: the all-files settings page on API 30+, the storage permissions below it. */
class PermissionManager {

    var settingsLauncher: ActivityResultLauncher<Intent>? = null
    var permissionsLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Without register, the matching launcher is null and nothing is launched.
     */
    fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= 30) {
            // The package URI makes the settings screen open on this app's own toggle.
            settingsLauncher?.launch(
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    .setData(Uri.parse("package:" + app.GlobalContext.application.packageName))
            )
        } else {
            permissionsLauncher?.launch(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
        }
    }

    fun request() = requestPermissions()

    fun requestPermission(fragment: Fragment, onGranted: () -> Unit) {
        // onGranted runs only when access is already held; otherwise the result goes to the
        // handler given to register, not to onGranted.
        if (hasStoragePermission(fragment.requireContext())) onGranted() else requestPermissions()
    }

    fun register(fragment: Fragment, handler: (Any?) -> Unit) {
        // The settings screen returns no grant result, so its callback re-checks access itself.
        // Both launchers must be registered before the fragment reaches STARTED, or registration
        // throws IllegalStateException.
        settingsLauncher = fragment.registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
        ) { handler(hasStoragePermission(fragment.requireContext())) }
        // An empty result map, as on a cancelled request, counts as denied; otherwise every entry
        // must be granted.
        permissionsLauncher = fragment.registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()
        ) { handler(it.isNotEmpty() && it.values.all { granted -> granted }) }
    }

    companion object {
        @JvmField
        val INSTANCE = Companion

        @JvmStatic
        val storagePermissions: StoragePermissions
            get() = StoragePermissions

        @JvmStatic
        fun hasStoragePermission(context: Context): Boolean = StoragePermissions.hasStoragePermission(context)

        @JvmStatic
        fun isPermissionGranted(context: Context): Boolean = StoragePermissions.hasStoragePermission(context)

        @JvmStatic
        fun wasRequested(): Boolean = !StoragePermissions.readBooleanPreference

        @JvmStatic
        fun doNotAskAgain(activity: FragmentActivity?): Boolean = !StoragePermissions.showRationale(activity)

        @JvmStatic
        fun hasAudioPermissions(activity: Activity): Boolean = hasStoragePermission(activity)
    }
}
