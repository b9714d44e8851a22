package files

import kotlinx.serialization.descriptors.SerialDescriptor
import serialization.ArraySerializer
import serialization.LiteralSerializer
import serialization.NullSerializer
import serialization.ObjectSerializer
import serialization.PrimitiveSerializer

/** The deferred element descriptors of kotlinx.serialization.json.JsonElementSerializer. */
object JsonElementDescriptors {
    @JvmField val primitive: () -> SerialDescriptor = { PrimitiveSerializer.descriptor }
    @JvmField val jsonNull: () -> SerialDescriptor = { NullSerializer.descriptor }
    @JvmField val literal: () -> SerialDescriptor = { LiteralSerializer.descriptor }
    @JvmField val jsonObject: () -> SerialDescriptor = { ObjectSerializer.descriptor }
    @JvmField val jsonArray: () -> SerialDescriptor = { ArraySerializer.descriptor }
}
