/*
 * Lets Java build a read-only Kotlin map from a Pair array; when keys repeat, the last pair's
 * value wins.
 */
package app.collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Static face of kotlin.collections.MapsKt.mapOf. */
public final class MapUtils {

    private MapUtils() {
    }

    /** kotlin.collections.mapOf(pairs). */
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>[] pairs) {
        return MapsKt.mapOf(pairs);
    }
}
