/*
 * Shows an OK/Cancel dialog with no text of its own. OK builds an intent for this app's details
 * page in system settings and passes it to listener, which must do the launching. Cancel only
 * closes the dialog.
 */
package app.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The dialog that leads to the app's system settings (storage access); [listener] launches the intent. */
class FileDialogFragment : DialogFragment() {
    /**
     * This field is not saved across recreation. After a configuration change it is null, and OK
     * then does nothing until it is set again.
     */
    var listener: ((Intent) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setPositiveButton(android.R.string.ok) { _, _ ->
                listener?.invoke(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    fun show(manager: FragmentManager) = show(manager, null)
}
