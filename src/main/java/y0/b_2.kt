package y0

/** Glide's ByteBufferUtil.SafeArray (private in Glide): a byte array with the offset and limit of a buffer over it. */
class b_2(@JvmField val d: Any, @JvmField val b: Int, @JvmField val c: Int)
