// Stand-in for ML Kit's GmsDocumentScanning (not served): the scanner page of Google Play services is not here; its scan intent is a plain pending intent whose answer carries the PDF's uri as data.
package com.google.mlkit.vision.documentscanner;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.tasks.Tasks;

public final class GmsDocumentScanning {
    private GmsDocumentScanning() {
    }

    public static GmsDocumentScanner getClient(GmsDocumentScannerOptions options) {
        return activity -> Tasks.forResult(PendingIntent.getActivity(activity, 0,
                new Intent("com.google.mlkit.vision.documentscanner.SCAN"), PendingIntent.FLAG_IMMUTABLE).getIntentSender());
    }
}
