package hg

/** kotlin.jvm.functions.Function1 under its R8 name (as a cancellation handler). */
typealias l_2 = (Throwable) -> Unit
