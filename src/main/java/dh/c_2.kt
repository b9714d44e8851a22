package dh

/** kotlinx.serialization.json.Json under its R8 name. */
typealias c_2 = kotlinx.serialization.json.Json
