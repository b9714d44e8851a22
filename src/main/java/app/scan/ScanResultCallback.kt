package app.scan

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.main.MainViewModel
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.zalvifen.focus.ui.main.MainPageAct

/** Result of the document scanner: the scanned PDF goes on to the loading page, which saves it. */
class ScanResultCallback(
    private val activity: MainPageAct,
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val pdf = GmsDocumentScanningResult.fromActivityResultIntent(result.data)?.pdf ?: return
        activity.startActivity(MainViewModel.createLoadingIntent(pdf.uri, pdf.uri.toString()))
    }
}
