/*
 * Checks two rules without any screen. HexCodec output is lowercase hex, differs from its input,
 * and decrypts back with the same key, for both an empty and a longer key. RemoteClient.post
 * reports a failed request as code -1 instead of throwing. runBlocking lets the suspend post run
 * inside a plain test.
 */
package tracking

import f5.HexCodec
import kotlinx.coroutines.runBlocking
import network.RemoteClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackingRulesTest {

    @Test
    fun encryptionRoundTripsWithTheSameKeyEvenAnEmptyHiddenOne() {
        val body = """[{"k":"v"}]"""
        for (key in listOf("", "secret-key-longer")) {
            val hex = HexCodec.encrypt(body, key)
            assertTrue(hex.matches(Regex("[0-9a-f]+")))
            assertNotEquals(body, hex)
            assertEquals(body, HexCodec.decrypt(hex, key))
        }
    }

    @Test
    fun postToTheHiddenServerAddressFailsWithoutThrowing() = runBlocking {
        val response = RemoteClient.instance.post("" + "" + System.currentTimeMillis(), "body", "device")
        assertEquals(-1, response.code)
    }
}
