/*
 * Serves as a two-argument function with two uses. Kinds 0 to 6 compare two FileItems through
 * FileListStore.compareFiles, using the stored SortOrder. Any other kind collects coroutine
 * context elements into an array. The compare branches all make the same call, so kind only
 * decides between comparing and collecting.
 */
package app.filelist

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import app.sheet.SortOrder
import app.data.FileItem

class ComparatorAdapter2(
    @JvmField val target: Any,
    @JvmField val extra: Serializable,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {

    fun compare(first: FileItem?, second: FileItem?): Int? {
        return when (kind) {
            0 -> FileListStore.compareFiles(target as FileListStore, first, second, extra as SortOrder)
            1 -> FileListStore.compareFiles(target as FileListStore, first, second, extra as SortOrder)
            2 -> FileListStore.compareFiles(target as FileListStore, first, second, extra as SortOrder)
            3 -> FileListStore.compareFiles(target as FileListStore, first, second, extra as SortOrder)
            4 -> FileListStore.compareFiles(target as FileListStore, first, second, extra as SortOrder)
            5 -> FileListStore.compareFiles(target as FileListStore, first, second, extra as SortOrder)
            else -> FileListStore.compareFiles(target as FileListStore, first, second, extra as SortOrder)
        }
    }

    /**
     * Kinds 0 to 6 return compare's boxed Int and need extra to be a SortOrder; the collecting
     * branch returns Unit and needs an IntRef.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (kind) {
            0 -> compare(p0 as FileItem?, p1 as FileItem?)
            1 -> compare(p0 as FileItem?, p1 as FileItem?)
            2 -> compare(p0 as FileItem?, p1 as FileItem?)
            3 -> compare(p0 as FileItem?, p1 as FileItem?)
            4 -> compare(p0 as FileItem?, p1 as FileItem?)
            5 -> compare(p0 as FileItem?, p1 as FileItem?)
            6 -> compare(p0 as FileItem?, p1 as FileItem?)
            else -> {
                // Stores each folded context element into the target array
                val element = p1 as CoroutineContext.Element
                val counter = extra as Ref.IntRef
                (target as Array<CoroutineContext>)[counter.element++] = element
                Unit
            }
        }
    }

}
