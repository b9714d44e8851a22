/*
 * Holds the descriptor taken from JsonNull's serializer, matching the library's serial name and
 * kind for JSON null.
 */
package serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonNull

/** kotlinx.serialization.json.JsonNullSerializer under this package's name. */
object NullSerializer {
    val descriptor: SerialDescriptor = JsonNull.serializer().descriptor
}
