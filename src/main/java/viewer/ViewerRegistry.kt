package viewer

import home.HomeActionHandler
import reader.ReaderProvider

/** Where the document viewers find the home actions and the reader. */
object ViewerRegistry {
    @JvmStatic
    var actionHandler: HomeActionHandler? = null

    @JvmStatic
    var readerProvider: ReaderProvider? = null
}
