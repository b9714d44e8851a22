package dh

/** kotlinx.serialization.json.JsonElement under its R8 name. */
typealias m_2 = kotlinx.serialization.json.JsonElement
