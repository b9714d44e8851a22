package background

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.GlobalContext
import app.popup.DocumentPopupStrategy
import app.receiver.ToolbarLabels
import com.zalvifen.focus.R
import com.zalvifen.focus.core.AllDocumentFocus
import config2.Config
import config2.RetryPolicy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The popup the rules pick is posted as a notification under its category's id, with its title and text. */
@RunWith(RobolectricTestRunner::class)
class PopupNotificationTest {
    private val app = RuntimeEnvironment.getApplication().also { GlobalContext.application = it }

    private fun set(target: Any, name: String, value: Any?) =
        target.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(target, value)

    @Test
    fun thePickedPopupIsPostedAsANotification() {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val popup = Config.instance.settings.popup
        AllDocumentFocus.sdkReady = false
        set(popup, "enabled", true)
        set(popup, "dailyLimit", 0)
        set(popup, "categories", linkedMapOf(1 to RetryPolicy(31, 0, true, hour, hour + 1, 120L)))
        val strategy = DocumentPopupStrategy()
        val labels = runBlocking { strategy.buildPopup(app) } as ToolbarLabels

        strategy.show(labels, null)
        shadowOf(Looper.getMainLooper()).idle()

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).getNotification(1)
        assertEquals(app.getString(R.string.popup_title_1a), posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals(app.getString(R.string.popup_body_1a), posted.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals(app.packageName, posted.channelId)
    }
}
