/*
 * Provides Java-callable wrappers over Kotlin map builders. The three linked-map methods make the
 * same call: each returns a new LinkedHashMap with the pairs in argument order, and a later
 * duplicate key overwrites the earlier value. toMap returns a read-only Map; an empty array gives
 * an empty map.
 */
package collections;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Static faces of kotlin.collections.MapsKt (linkedMapOf, toMap). */
public final class MapUtils {

    private MapUtils() {
    }

    /** kotlin.collections.linkedMapOf(pairs). */
    public static <K, V> LinkedHashMap<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.linkedMapOf(pairs);
    }

    /** kotlin.collections.linkedMapOf(pairs). */
    public static <K, V> LinkedHashMap<K, V> linkedMapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.linkedMapOf(pairs);
    }

    /** kotlin.collections.linkedMapOf(pairs). */
    public static <K, V> LinkedHashMap<K, V> toLinkedHashMap(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.linkedMapOf(pairs);
    }

    /** kotlin.collections.toMap(pairs). */
    public static <K, V> Map<K, V> toMap(Pair<? extends K, ? extends V>[] pairs) {
        return MapsKt.toMap(pairs);
    }
}
