/*
 * Exposes JsonObject's serializer descriptor, read once when this object is first used.
 */
package serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonObject

/** kotlinx.serialization.json.JsonObjectSerializer under this package's name. */
object ObjectSerializer {
    val descriptor: SerialDescriptor = JsonObject.serializer().descriptor
}
