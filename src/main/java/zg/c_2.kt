package zg

/** kotlinx.serialization.KSerializer under its R8 name. */
typealias c_2 = kotlinx.serialization.KSerializer<*>
