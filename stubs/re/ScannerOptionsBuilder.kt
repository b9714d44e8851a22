// Stands in for ML Kit's document scanner options builder (play-services-mlkit-document-scanner is not served).
package re

class ScannerOptionsBuilder {
    @JvmField var galleryImportAllowed: Boolean = false
    @JvmField var pageLimit: Int = 0
    @JvmField var resultFormats: IntArray = IntArray(0)

    fun prepare() = Unit
}
