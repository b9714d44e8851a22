// Stand-in for ML Kit's GmsDocumentScanningResult (not served): the scanner's answer carries the scanned PDF's uri as its data.
package com.google.mlkit.vision.documentscanner;

import android.content.Intent;
import android.net.Uri;

public final class GmsDocumentScanningResult {
    private final Pdf pdf;

    private GmsDocumentScanningResult(Pdf pdf) {
        this.pdf = pdf;
    }

    public static GmsDocumentScanningResult fromActivityResultIntent(Intent intent) {
        return intent == null || intent.getData() == null ? null : new GmsDocumentScanningResult(new Pdf(intent.getData()));
    }

    public Pdf getPdf() {
        return pdf;
    }

    public static final class Pdf {
        private final Uri uri;

        private Pdf(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
