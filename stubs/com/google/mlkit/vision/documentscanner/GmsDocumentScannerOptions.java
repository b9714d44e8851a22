// Stand-in for ML Kit's GmsDocumentScannerOptions (com.google.mlkit.vision.documentscanner, not served).
package com.google.mlkit.vision.documentscanner;

public class GmsDocumentScannerOptions {
    public static final int RESULT_FORMAT_JPEG = 101;
    public static final int RESULT_FORMAT_PDF = 102;

    GmsDocumentScannerOptions() {
    }

    public static class Builder {
        /**
         * These setters drop their values; ML Kit's builder keeps them.
         */
        public Builder setGalleryImportAllowed(boolean allowed) {
            return this;
        }

        public Builder setPageLimit(int pageLimit) {
            return this;
        }

        public Builder setResultFormats(int resultFormat, int... moreResultFormats) {
            return this;
        }

        public GmsDocumentScannerOptions build() {
            return new GmsDocumentScannerOptions();
        }
    }
}
