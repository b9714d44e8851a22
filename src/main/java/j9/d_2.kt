package j9

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

/** Steps of kotlinx.serialization's JSON names map (its internal JsonNamesMap functions). */
object d_2 {
    /** The naming strategy that applies to a class descriptor. */
    fun d(descriptor: SerialDescriptor, json: Json): JsonNamingStrategy? =
        if (descriptor.kind == StructureKind.CLASS) json.configuration.namingStrategy else null

    /** Puts a name for an element index, refusing a name that another element already has. */
    fun a(map: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
        if (name in map) {
            throw SerializationException(
                "The suggested name '$name' for $entity ${descriptor.getElementName(index)} is already one of the names for $entity " +
                    "${descriptor.getElementName(map.getValue(name))} in $descriptor"
            )
        }
        map[name] = index
    }
}
