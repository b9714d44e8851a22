package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zalvifen.focus.R

/** Asks, when the reader leaves edit mode with unsaved markup, which of its two actions to run. */
class SaveChangesDialog : DialogFragment() {
    var leftButtonClick: (() -> Any?)? = null
    var rightButtonClick: (() -> Any?)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.save_changes_message)
            .setNegativeButton(R.string.action_save) { _, _ -> leftButtonClick?.invoke() }
            .setPositiveButton(R.string.action_discard) { _, _ -> rightButtonClick?.invoke() }
            .create()

    fun show(manager: FragmentManager) = show(manager, null)
}
