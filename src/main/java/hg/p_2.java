package hg;

import kotlin.jvm.functions.Function2;

/** kotlin.jvm.functions.Function2 under its R8 name. */
public interface p_2 extends Function2<Object, Object, Object> {
}
