package app.sync

import android.preference.PreferenceManager
import app.GlobalContext
import com.sun.net.httpserver.HttpServer
import com.zalvifen.focus.core.AllDocumentFocus
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import f5.HexCodec
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import sdk.util.SdkUtils

@RunWith(RobolectricTestRunner::class)
@Config(application = AllDocumentFocus::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SyncTaskTest {
    /**
     * The start sets the device values (AllDocumentFocus.kt:348-351) before its stop; the sync as ProviderLambda.START_SYNC
     * launches it posts its request. Its address is hidden: the test's server stands as the default (SyncTask.kt:39), and
     * the preferences are cleared of the Boolean the start's stop left under the shared hidden key.
     */
    @Test
    fun withTheDeviceValuesTheStartSetsTheSyncPostsItsRequest() {
        runCatching { RuntimeEnvironment.getApplication() }
        PreferenceManager.getDefaultSharedPreferences(GlobalContext.application).edit().clear().commit()
        val posts = LinkedBlockingQueue<String>()
        val server = HttpServer.create(InetSocketAddress(0), 0)
        server.createContext("/") { posts.add(String(it.requestBody.readBytes())); it.sendResponseHeaders(500, -1); it.close() }
        server.start()
        SdkUtils.settingDefault = "http://localhost:${server.address.port}/"
        @Suppress("UNCHECKED_CAST")
        val job = SyncTask(null) as suspend CoroutineScope.() -> Unit
        runBlocking { job(this) }
        server.stop(0)
        // The body's device payload opens with the start's key
        assertTrue(HexCodec.decrypt(posts.poll(10, TimeUnit.SECONDS)!!.substringBefore("\n"), "").startsWith("{"))
    }
}
