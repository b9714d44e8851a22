package app.lists

/** Static face of kotlin.collections.listOf. */
object ListUtils {

    /** kotlin.collections.listOf(element). */
    @JvmStatic
    fun <T> listOfPath(element: T): List<T> = listOf(element)
}
