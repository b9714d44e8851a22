package hg;

/** kotlin.jvm.functions.Function2 under a short package. */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
