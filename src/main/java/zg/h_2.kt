package zg

/** kotlinx.serialization.SerializationException under its R8 name. */
typealias h_2 = kotlinx.serialization.SerializationException
