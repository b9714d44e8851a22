// Stand-in for the document-viewer SDK's engine that the Application hands its reader provider to at start
// in AllDocumentFocus.onCreate; the app's screens render through their own views, so init() does nothing.
package engine

import reader.ReaderProvider

class ViewerEngine {
    var readerProvider: ReaderProvider? = null

    fun init() {}

    companion object {
        @JvmStatic
        val instance: ViewerEngine = ViewerEngine()
    }
}
