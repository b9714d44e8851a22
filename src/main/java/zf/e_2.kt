package zf

/** kotlin.coroutines.Continuation under its R8 name. */
typealias e_2 = kotlin.coroutines.Continuation<Any?>
