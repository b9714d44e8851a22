package wf;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.EmptyList under its R8 name: n = the instance. */
public final class o_2 {
    public static final List<Object> n = CollectionsKt.emptyList();

    private o_2() {
    }
}
