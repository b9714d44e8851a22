package storage

import trash.TrashBinHolder

/** Paths the document scan leaves out. */
object StoragePaths {
    /** The trash bin's folder: files moved there are not listed. */
    @JvmStatic
    fun excludedPath(): String = TrashBinHolder.getConfig().basePath
}
