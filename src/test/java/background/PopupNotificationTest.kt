package background

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.app.NotificationCompat
import app.GlobalContext
import app.popup.CleanupRunner
import app.docs.SettingValue
import app.popup.DocumentPopupStrategy
import com.bumptech.glide.c_2
import com.zalvifen.focus.R
import com.zalvifen.focus.core.AllDocumentFocus
import com.zalvifen.focus.ui.app.language.LanguagePageAct
import com.zalvifen.focus.ui.app.splash.AppSplashPageAct
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import modes.LaunchMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import settings.dataStore

/**
 * The poller's step (CleanupRunner.runCleanup: check, build, show) with the built-in config posts a popup as a
 * notification under its category's id, with its title and text in its view (widget_popup); a tap starts the splash in
 * the popup mode, which goes on to the next screen (the language page on a first run). (ScreenOnPoller.java:72 asks for
 * the power service by a hidden name, so the poller itself ends before this step.)
 */
@RunWith(RobolectricTestRunner::class)
class PopupNotificationTest {
    private val app = RuntimeEnvironment.getApplication().also { GlobalContext.application = it }

    @Test
    fun theBuiltInConfigPostsAPopupWhoseTapOpensTheSplashInPopupMode() {
        AllDocumentFocus.sdkReady = false
        SettingValue.dataStore = app.dataStore // as the start sets it
        runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { CleanupRunner.runCleanup(CleanupRunner.instance, app, DocumentPopupStrategy(), it) } }
        shadowOf(Looper.getMainLooper()).idle()

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).getNotification(1)
        assertEquals(app.getString(R.string.popup_title_1a), posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals(app.getString(R.string.popup_body_1a), posted.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals(app.packageName, posted.channelId)
        assertEquals(R.layout.widget_popup, posted.contentView.layoutId)
        val view = posted.contentView.apply(app, FrameLayout(app))
        assertEquals(app.getString(R.string.popup_title_1a), view.findViewById<TextView>(R.id.text_title).text)
        assertEquals(app.getString(R.string.popup_body_1a), view.findViewById<TextView>(R.id.text_subtitle).text)

        val tap = shadowOf(posted.contentIntent).savedIntent
        // the key the splash reads the launch mode under (AppSplashPageAct.kt:151-154)
        assertEquals(LaunchMode.POP.code, tap.getIntExtra(c_2.I(""), LaunchMode.DEFAULT.code))
        shadowOf(app).grantPermissions(c_2.I("")) // the splash's permission, by its hidden name (AppSplashPageAct.kt:246)
        Robolectric.buildActivity(AppSplashPageAct::class.java, tap).setup()
        repeat(10) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        assertEquals(LanguagePageAct::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
