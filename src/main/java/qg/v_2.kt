package qg

/** kotlinx.coroutines.CoroutineScope under its R8 name. */
typealias v_2 = kotlinx.coroutines.CoroutineScope
