package app.callbacks

/** kotlin.jvm.functions.Function0 under this package's name. */
typealias Action = () -> Any?
