package maps

/** Static face of kotlin.collections.mapOf. */
object MapUtils {

    /** kotlin.collections.mapOf(pairs). */
    @JvmStatic
    fun <K, V> fromPairs(pairs: Array<out Pair<K, V>>): Map<K, V> = mapOf(*pairs)
}
