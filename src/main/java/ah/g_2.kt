package ah

/** kotlinx.serialization.descriptors.SerialDescriptor under its R8 name. */
typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
