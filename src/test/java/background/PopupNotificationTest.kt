package background

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.GlobalContext
import app.popup.CleanupRunner
import app.popup.DocumentPopupStrategy
import com.zalvifen.focus.R
import com.zalvifen.focus.core.AllDocumentFocus
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The poller's step (CleanupRunner.runCleanup: check, build, show) with the built-in config posts a popup as a
 * notification under its category's id, with its title and text. (ScreenOnPoller.java:72 asks for the power service
 * by a hidden name, so the poller itself ends before this step.)
 */
@RunWith(RobolectricTestRunner::class)
class PopupNotificationTest {
    private val app = RuntimeEnvironment.getApplication().also { GlobalContext.application = it }

    @Test
    fun theBuiltInConfigPostsAPopupNotification() {
        AllDocumentFocus.sdkReady = false
        runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { CleanupRunner.runCleanup(CleanupRunner.instance, app, DocumentPopupStrategy(), it) } }
        shadowOf(Looper.getMainLooper()).idle()

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).getNotification(1)
        assertEquals(app.getString(R.string.popup_title_1a), posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals(app.getString(R.string.popup_body_1a), posted.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals(app.packageName, posted.channelId)
    }
}
