/*
 * Runs one of three background jobs picked by kind. Kind 0 fetches a URL, reads the JSON body and
 * stores one string field into a shared reference. It then signals a condition so that a thread
 * waiting on it can read the value. The other kinds forward their fields, cast by position, to
 * AnalyticsClient.b or VungleInitializer.d.
 */
package app.net.task

import android.content.Context
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.InitializationListener
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.protos.Sdk
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

class BackgroundTask(
    private val kind: Int,
    private val text: String,
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any
) : Runnable {
    /**
     * Builds a kind-0 task in which str becomes the JSON key, and the lock and condition must be
     * the pair the waiting thread awaits on.
     */
    constructor(url: URL, outTs: Ref.ObjectRef<String>, str: String, lock: ReentrantLock, outLock: Condition) : this(
        0,
        str,
        url,
        outTs,
        lock,
        outLock
    )

    @Override
    override fun run() {
        when (kind) {
            0 -> {
                val request = first as URL
                @Suppress("UNCHECKED_CAST")
                val outTs = second as Ref.ObjectRef<String>
                val str = text
                val lock = third as ReentrantLock
                val outLock = fourth as Condition
                val urlConnection = request.openConnection() as HttpURLConnection
                try {
                    val inputStream = urlConnection.inputStream
                    val inputStreamReader: Reader = InputStreamReader(inputStream, Charsets.UTF_8)
                    val result: String =
                        (if (inputStreamReader is BufferedReader) inputStreamReader else BufferedReader(
                            inputStreamReader,
                            8192
                        )).readText()
                    urlConnection.inputStream.close()
                    // For example, with str "time" and a body {"time":"42"}, outTs.element becomes
                    // "42". Any failure in connecting, reading or parsing leaves it unchanged.
                    outTs.element = JSONObject(result).optString(str)
                } catch (e: Exception) {
                    e.message
                } finally {
                    // Always release the waiting thread, whatever the request's outcome
                    urlConnection.disconnect()
                    // signal must be called while holding the condition's lock, which is why the
                    // lock is taken here, and it wakes one waiter.
                    lock.lock()
                    try {
                        outLock.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }

            1 -> {
                // The reason and the three strings are passed in field order, with text as the
                // second argument.
                AnalyticsClient.b(
                    first as Sdk.SDKError.Reason,
                    text, second as String, third as String, fourth as String
                )
            }

            else -> {
                VungleInitializer.d(
                    first as Context,
                    text,
                    second as VungleInitializer,
                    third as InitializationListener,
                    fourth as Lazy<*>
                )
            }
        }
    }
}
