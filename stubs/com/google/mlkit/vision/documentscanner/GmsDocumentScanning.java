// Stand-in for ML Kit's GmsDocumentScanning (not served): the scanner runs inside Google Play services, which is not here, so the scan intent fails.
package com.google.mlkit.vision.documentscanner;

import com.google.android.gms.tasks.Tasks;

public final class GmsDocumentScanning {
    private GmsDocumentScanning() {
    }

    public static GmsDocumentScanner getClient(GmsDocumentScannerOptions options) {
        return activity -> Tasks.forException(
                new IllegalStateException("The document scanner needs Google Play services"));
    }
}
