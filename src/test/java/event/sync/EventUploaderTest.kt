package event.sync

import android.preference.PreferenceManager
import app.GlobalContext
import c5.CacheKey
import com.zalvifen.focus.core.AllDocumentFocus
import f5.HexCodec
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import m4.AdConfig2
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
class EventUploaderTest {
    /**
     * The start sets the device values (AllDocumentFocus.kt:348-351) before its stop; the upload of a stored event posts
     * its body. Its address is hidden: the test's server stands as the default host (EventUploader.java:170), and the
     * preferences are cleared of the Boolean the start's stop left under the shared hidden key.
     * The uploader's own read of the stored events is hidden SQL (EventUploader.java:96), and after the start the event
     * database shares its hidden file name with the file-meta one (ProviderLambda.kt:118): the test hands it a stored row.
     */
    @Test
    fun withTheDeviceValuesTheStartSetsTheUploadPostsTheStoredEvents() = runBlocking {
        runCatching { RuntimeEnvironment.getApplication() }
        PreferenceManager.getDefaultSharedPreferences(GlobalContext.application).edit().clear().commit()
        val server = testing.PostServer()
        SdkUtils.defaultHost = server.url
        val row = CacheKey(1L, "upload_me", AdConfig2.DEFAULT.category, 1L, AdConfig2.DEFAULT.eventType).apply { params = "" }
        EventUploader().uploadEvents(listOf(row))
        server.stop()
        // The device payload opens with the start's key, the events with the upload's
        val (device, events) = server.posts.poll(10, TimeUnit.SECONDS)!!.split("\n")
        assertTrue(HexCodec.decrypt(device, "").startsWith("{"))
        assertTrue(HexCodec.decrypt(events, SdkUtils.keyPart).startsWith("[{"))
    }
}
