/*
 * A no-argument main-page action whose kind picks one step: start a document scan, request
 * permissions, show a file dialog, or finish the task's activities.
 */
package app.main

import app.dialog.FileDialogFragment
import com.zalvifen.focus.ui.main.MainPageAct

class MainPageRunner(
    private val activity: MainPageAct,
    private val kind: Int
) : (
) -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                activity.run {
                    startDocumentScan()
                }
            }

            1 -> {
                activity.run {
                    // The callback is set before requesting, so a granted result in
                    // MainPageHandler kind 0 starts the scan.
                    this.adCallback = MainPageRunner(
                        this,
                        0
                    )
                    this.permissionHelper.requestPermissions()
                }
            }

            2 -> {
                // The dialog's intents go to IntentLauncher, which hands them on with the dialog's
                // activity.
                FileDialogFragment().apply {
                    this.listener = IntentLauncher(
                        this,
                        0
                    )
                    this.show(this@MainPageRunner.activity.supportFragmentManager)
                }
            }

            else -> {
                activity.finishAffinity()
            }
        }
    }
}
