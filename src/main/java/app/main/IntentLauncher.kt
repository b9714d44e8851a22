/*
 * Receives an intent from a file dialog and passes it, with the dialog's host activity and false,
 * to c_2.y0; both kind branches make the same call.
 */
package app.main

import android.content.Intent
import app.dialog.FileDialogFragment
import com.bumptech.glide.c_2

class IntentLauncher(
    private val host: FileDialogFragment,
    private val kind: Int
) : (Intent) -> Unit {
    override fun invoke(p1: Intent) {
        when (kind) {
            0 -> {
                p1.run {
                    // requireActivity throws IllegalStateException if the dialog is no longer
                    // attached to an activity.
                    c_2.y0(this, host.requireActivity(), false)
                }
            }

            else -> {
                p1.run {
                    c_2.y0(this, host.requireActivity(), false)
                }
            }
        }
    }
}
