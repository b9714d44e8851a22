/*
 * Encrypts text to a lowercase hex string and decrypts it back. Each call builds a fresh cipher,
 * so calls share no state.
 */
package f5

import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

/** DES/CBC text encryption to and from hex strings; the key's first 8 UTF-8 bytes (zero-padded) are key and IV. */
object HexCodec {
    const val TRANSFORMATION = "DES/CBC/PKCS5Padding"

    private fun cipher(mode: Int, key: String): Cipher {
        // copyOf(8) pads or cuts the UTF-8 bytes to 8; e.g. "abc" becomes its three bytes followed
        // by five zero bytes.
        val spec = DESKeySpec(key.toByteArray(StandardCharsets.UTF_8).copyOf(8))
        val secret = SecretKeyFactory.getInstance("DES").generateSecret(spec)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(mode, secret, IvParameterSpec(spec.key.copyOf(8)))
        return cipher
    }

    @JvmStatic
    fun encrypt(text: String, key: String): String {
        val bytes = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.toByteArray(StandardCharsets.UTF_8))
        val out = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // Masking with 0xff maps a negative byte to 0..255, so -1 prints as ff. Padding makes
            // the output a multiple of 16 hex digits; e.g. 5 bytes of text give 16.
            out.append(String.format("%02x", b.toInt() and 0xff))
        }
        return out.toString()
    }

    @JvmStatic
    fun encode(text: String, key: String): String = encrypt(text, key)

    @JvmStatic
    fun decrypt(hex: String, key: String): String {
        // Each pair of hex digits becomes one byte. A trailing odd digit is ignored, and a non-hex
        // pair throws NumberFormatException.
        val bytes = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        return String(cipher(Cipher.DECRYPT_MODE, key).doFinal(bytes), StandardCharsets.UTF_8)
    }
}
