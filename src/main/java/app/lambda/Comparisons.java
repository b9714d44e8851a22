package app.lambda;

import kotlin.jvm.functions.Function2;

/** The single-select list's record order: newest modified first, the file list's default order. */
public final class Comparisons implements Function2<Object, Object, Integer> {
    public static final Comparisons PAGE_ORDER = new Comparisons();

    @Override
    public Integer invoke(Object first, Object second) {
        return RecordSortKeys.listSortKey.invoke(first, second);
    }
}
