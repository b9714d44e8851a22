package app.files.dialog

import android.view.View

/** The network dialog's buttons: kind 0 closes it, kind 1 runs its retry action and closes it. */
class NetworkButtonClickListener(private val fragment: NetworkStatusFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 1) {
            fragment.onRetry.invoke()
        }
        fragment.dismiss()
    }
}
