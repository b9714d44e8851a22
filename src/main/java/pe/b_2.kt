package pe

import com.bumptech.glide.load.model.ByteArrayLoader
import java.nio.ByteBuffer

/** The converter of Glide's ByteArrayLoader.ByteBufferFactory (an R8-merged lambda: owner and kind). */
class b_2(@JvmField val owner: Any, @JvmField val kind: Int) : ByteArrayLoader.Converter<ByteBuffer> {
    override fun convert(model: ByteArray): ByteBuffer = ByteBuffer.wrap(model)

    override fun getDataClass(): Class<ByteBuffer> = ByteBuffer::class.java
}
