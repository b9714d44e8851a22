// Stands in for ML Kit's document scanner options (play-services-mlkit-document-scanner is not served).
package re

class ScannerOptions(builder: ScannerOptionsBuilder) {
    @JvmField val galleryImportAllowed = builder.galleryImportAllowed
    @JvmField val pageLimit = builder.pageLimit
    @JvmField val resultFormats = builder.resultFormats
}
