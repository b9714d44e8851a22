/*
 * Exposes the descriptor of JsonPrimitive's library serializer, read once on the first use of this
 * object.
 */
package serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonPrimitive

/** kotlinx.serialization.json.JsonPrimitiveSerializer under this package's name. */
object PrimitiveSerializer {
    val descriptor: SerialDescriptor = JsonPrimitive.serializer().descriptor
}
