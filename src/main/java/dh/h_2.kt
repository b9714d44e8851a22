package dh

/** kotlinx.serialization.json.JsonBuilder under its R8 name. */
typealias h_2 = kotlinx.serialization.json.JsonBuilder
