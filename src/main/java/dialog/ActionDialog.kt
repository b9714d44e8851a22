package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zalvifen.focus.R

/** Offers the two actions a tools screen has for the picked file; each button runs its action. */
class ActionDialog : DialogFragment() {
    var firstAction: (() -> Any?)? = null
    var secondAction: (() -> Any?)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setPositiveButton(R.string.action_ok) { _, _ -> firstAction?.invoke() }
            .setNegativeButton(R.string.action_continue) { _, _ -> secondAction?.invoke() }
            .create()

    fun showDialog(manager: FragmentManager) = show(manager, null)
}
