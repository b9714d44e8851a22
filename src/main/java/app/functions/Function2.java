package app.functions;

/** kotlin.jvm.functions.Function2 under this package's name, as the compiled lambdas implement it (Object arguments and result). */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
