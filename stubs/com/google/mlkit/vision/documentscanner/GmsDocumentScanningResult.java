// Stand-in for ML Kit's GmsDocumentScanningResult (not served): the scanner never runs here, so no intent holds a result.
package com.google.mlkit.vision.documentscanner;

import android.content.Intent;
import android.net.Uri;

public final class GmsDocumentScanningResult {
    private GmsDocumentScanningResult() {
    }

    public static GmsDocumentScanningResult fromActivityResultIntent(Intent intent) {
        return null;
    }

    public Pdf getPdf() {
        return null;
    }

    public static final class Pdf {
        private Pdf() {
        }

        public Uri getUri() {
            return null;
        }
    }
}
