package app.docs;

import android.media.MediaScannerConnection;
import android.net.Uri;

import functions.Action;

public final class ScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final Action callback;

    public ScanListener(Action callback) {

        this.callback = callback;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {

        this.callback.invoke();
    }
}
