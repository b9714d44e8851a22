package wf;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** R8-merged kotlin.collections.CollectionsKt: x0 = sortWith. */
public final class j_2 {
    private j_2() {
    }

    public static <T> void x0(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
