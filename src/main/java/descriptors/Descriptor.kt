package descriptors

/** kotlinx.serialization.descriptors.SerialDescriptor under this package's name. */
typealias Descriptor = kotlinx.serialization.descriptors.SerialDescriptor
