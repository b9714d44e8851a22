package app.files.dialog

import android.view.View

/** The rating prompt's buttons (kind 0 close, kind 1 rate): both run its onClose action, then close it. */
class RatingClickListener(private val fragment: RatingDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.onClose.invoke()
        fragment.dismiss()
    }
}
