package engine

import reader.ReaderProvider

/** The document viewer engine, given its reader at start. */
class ViewerEngine {
    var readerProvider: ReaderProvider? = null

    fun init() {}

    companion object {
        @JvmStatic
        val instance: ViewerEngine = ViewerEngine()
    }
}
