package qg

/** kotlinx.coroutines.Job under its R8 name. */
typealias t0_2 = kotlinx.coroutines.Job
