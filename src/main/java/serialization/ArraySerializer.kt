/*
 * Holds the descriptor of the library's JsonArray serializer, so its serial name and kind match
 * the library's own.
 */
package serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray

/** kotlinx.serialization.json.JsonArraySerializer under this package's name. */
object ArraySerializer {
    val descriptor: SerialDescriptor = JsonArray.serializer().descriptor
}
