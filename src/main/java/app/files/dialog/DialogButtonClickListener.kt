/*
 * Handles the two buttons of FileDetailsDialogFragment. Mode 0 only dismisses. Any other mode
 * passes a non-empty message to AdDisplayer.display, runs onDismissed if it is set, and then
 * dismisses.
 */
package app.files.dialog

import android.text.TextUtils
import android.view.View
import ads.AdDisplayer

class DialogButtonClickListener(
    val dialog: FileDetailsDialogFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                val dismissKey = dialog.message
                if (dismissKey != null && !TextUtils.isEmpty(dismissKey)) {
                    AdDisplayer.display(dismissKey, null, null, 14)
                }
                if (dialog.onDismissed != null) {
                    dialog.onDismissed?.invoke()
                }
                dialog.dismiss()
            }
        }
    }
}
