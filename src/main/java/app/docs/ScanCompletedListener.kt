package app.docs

import android.media.MediaScannerConnection
import android.net.Uri

/** Runs [callback] when the media scanner has scanned a file. */
class ScanCompletedListener(private val callback: () -> Any) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        callback()
    }
}
