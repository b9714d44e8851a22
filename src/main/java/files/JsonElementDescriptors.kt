/*
 * Holds five lambdas, each yielding the kotlinx.serialization descriptor of one JSON element kind
 * when invoked. Nothing is fetched when the object loads; each call reads the descriptor again.
 */
package files

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The descriptors of the JSON element kinds, each looked up when first needed. */
object JsonElementDescriptors {
    val primitive: () -> SerialDescriptor = { JsonPrimitive.serializer().descriptor }
    val jsonNull: () -> SerialDescriptor = { JsonNull.serializer().descriptor }
    /**
     * Unlike the other four, this one builds a fresh string-kind primitive descriptor on every
     * call instead of taking one from a serializer.
     */
    val literal: () -> SerialDescriptor = { PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING) }
    val jsonObject: () -> SerialDescriptor = { JsonObject.serializer().descriptor }
    val jsonArray: () -> SerialDescriptor = { JsonArray.serializer().descriptor }
}
