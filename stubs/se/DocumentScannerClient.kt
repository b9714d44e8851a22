// Stands in for ML Kit's document scanner client: hands on to the GmsDocumentScanning stand-in.
package se

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import re.ScannerOptions

class DocumentScannerClient(@JvmField val options: ScannerOptions) {
    fun getScanIntentSender(activity: Activity): Task<IntentSender> =
        GmsDocumentScanning.getClient(GmsDocumentScannerOptions.Builder().build()).getStartScanIntent(activity)
}
