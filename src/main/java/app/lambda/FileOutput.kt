/*
 * An OutputStream wrapper that forwards writes and flushes to a FileOutputStream. Closing the
 * wrapper leaves the file open, so whoever created that stream must still close it.
 */
package app.lambda

import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/** 文件输出流实现 */
class FileOutput(private val stream: FileOutputStream) : OutputStream() {
    @Throws(IOException::class)
    override fun write(b: Int) = stream.write(b)
    override fun close() { /* 不关闭底层文件流 */ }

    @Throws(IOException::class)
    override fun flush() = stream.flush()
    @Throws(IOException::class)
    override fun write(b: ByteArray) = stream.write(b)
    @Throws(IOException::class)
    override fun write(b: ByteArray, off: Int, len: Int) = stream.write(b, off, len)
}
