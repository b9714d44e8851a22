package collections

/** Static face of kotlin.collections.first. */
object ListUtils {

    /** kotlin.collections.first(iterable). */
    @JvmStatic
    fun <T> first(items: Iterable<T>): T = items.first()
}
