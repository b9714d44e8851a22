package wf;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** R8-merged kotlin.collections.MapsKt: H0 = linkedMapOf(pairs), F0 = getValue. */
public final class v_2 {
    private v_2() {
    }

    @SafeVarargs
    public static <K, V> LinkedHashMap<K, V> H0(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.linkedMapOf(pairs);
    }

    public static <K, V> V F0(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }
}
