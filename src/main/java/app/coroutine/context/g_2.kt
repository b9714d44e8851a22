package app.coroutine.context

/** kotlin.coroutines.CoroutineContext.Element under its R8 name. */
typealias g_2 = kotlin.coroutines.CoroutineContext.Element
