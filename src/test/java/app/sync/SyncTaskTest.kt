package app.sync

import android.preference.PreferenceManager
import app.GlobalContext
import com.zalvifen.focus.core.AllDocumentFocus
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
     * The start launches the sync (ProviderLambda.START_SYNC) beside the device values it posts (AllDocumentFocus.kt:346-353).
     * In the run it reads its server setting under a hidden key (SyncTask.kt:36), where the start has written a Boolean.
     */
    @Test
    fun theStartLaunchesTheSyncWhichStopsAtItsHiddenSettingKey() {
        val stops = LinkedBlockingQueue<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> stops.add(e) }
        runCatching { RuntimeEnvironment.getApplication() }
        val fromSync = { e: Throwable -> e is ClassCastException && e.stackTrace.any { it.fileName == "SyncTask.kt" && it.lineNumber == 36 } }
        assertTrue(generateSequence { stops.poll(10, TimeUnit.SECONDS) }.any(fromSync))
    }

    /**
     * With the setting's own key (here the preferences cleared of that Boolean), the sync posts its request. Its address
     * is hidden: the test's server stands as the default (SyncTask.kt:39).
     */
    @Test
    fun withTheDeviceValuesTheStartSetsTheSyncPostsItsRequest() {
        runCatching { RuntimeEnvironment.getApplication() }
        PreferenceManager.getDefaultSharedPreferences(GlobalContext.application).edit().clear().commit()
        val server = testing.PostServer()
        SdkUtils.settingDefault = server.url
        @Suppress("UNCHECKED_CAST")
        val job = SyncTask(null) as suspend CoroutineScope.() -> Unit
        runBlocking { job(this) }
        server.stop()
        // The body's device payload opens with the start's key
        assertTrue(HexCodec.decrypt(server.posts.poll(10, TimeUnit.SECONDS)!!.substringBefore("\n"), "").startsWith("{"))
    }
}
