package app.collections

/** Static face of kotlin.collections.last. */
object ListUtils {

    /** kotlin.collections.last(list). */
    @JvmStatic
    fun <T> last(list: List<T>): T = list.last()
}
