/*
 * Adapts a media scanner completion event into a no-argument callback, dropping the scanned path
 * and Uri that the scanner reports.
 */
package app.docs;

import android.media.MediaScannerConnection;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

public final class ScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final Function0 callback;

    public ScanListener(Function0 callback) {

        this.callback = callback;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {

        this.callback.invoke();
    }
}
