// Stands in for ML Kit's document scanner client: no scanner module here, so the scan intent task fails.
package se

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import re.ScannerOptions

class DocumentScannerClient(@JvmField val options: ScannerOptions) {
    fun getScanIntentSender(activity: Activity): Task<IntentSender> =
        Tasks.forException(UnsupportedOperationException("document scanner not available"))
}
