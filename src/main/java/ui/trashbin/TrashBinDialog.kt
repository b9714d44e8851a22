package ui.trashbin

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zalvifen.focus.R

/** Asks how to remove the chosen documents: delete ([onPositive]) or move to the trash bin ([onNegative]). */
class TrashBinDialog : DialogFragment() {
    var onPositive: () -> Unit = {}
    var onNegative: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setPositiveButton(R.string.card_delete) { _, _ -> onPositive() }
            .setNegativeButton(R.string.label_trash_bin_title) { _, _ -> onNegative() }
            .create()

    fun show(manager: FragmentManager) {
        show(manager, javaClass.name)
    }
}
