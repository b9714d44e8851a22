package dh

/** kotlinx.serialization.json.JsonNames under its R8 name. */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
typealias u_2 = kotlinx.serialization.json.JsonNames
