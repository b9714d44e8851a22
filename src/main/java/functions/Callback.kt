package functions

/** kotlin.jvm.functions.Function1 under this package's name. */
typealias Callback = (Any?) -> Any?
