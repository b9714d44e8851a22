@file:Suppress("DEPRECATION_ERROR")

package qg

/** kotlinx.coroutines.JobSupport under its R8 name. */
typealias c1_2 = kotlinx.coroutines.JobSupport
