/*
 * Sends one POST to the app server and wraps the outcome in a RemoteResponse. The network work
 * runs on the IO dispatcher, and every failure comes back as a response rather than as a thrown
 * exception.
 */
package network

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** POSTs an encrypted body with the device payload to the app server. */
object RemoteClient {
    /**
     * Java callers reach the object through this getter, and it hands back the single object
     * itself.
     */
    @JvmStatic
    val instance: RemoteClient
        get() = this

    /**
     * On an HTTP answer, errorCode is 0 and the message is the status line's reason. Any exception
     * gives code -1, errorCode -1, the exception's text and a null body.
     */
    suspend fun post(url: String, body: String, device: String): RemoteResponse = withContext(Dispatchers.IO) {
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            // The request body is the device string, a newline, then the body, encoded as UTF-8.
            connection.outputStream.use { it.write((device + "\n" + body).toByteArray()) }
            val code = connection.responseCode
            // Codes below 400 are read from the input stream and the rest from the error stream. A
            // null error stream leaves text null.
            val text = (if (code < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.use { it.readText() }
            RemoteResponse(code, 0, connection.responseMessage, text)
        } catch (e: Exception) {
            RemoteResponse(-1, -1, e.toString(), null)
        }
    }
}
