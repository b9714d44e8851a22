package r8

/** Glide's ResourceTranscoder (GIF drawable to bytes) under its R8 name. */
typealias h0_2 = com.bumptech.glide.load.resource.transcode.ResourceTranscoder<Any, ByteArray>

/** Glide's BytesResource under its R8 name. */
typealias c0_2 = com.bumptech.glide.load.resource.bytes.BytesResource
