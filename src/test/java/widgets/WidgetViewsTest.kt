/*
 * Drives the home-screen widget end to end under Robolectric. It binds widget id 7 to
 * DocumentWidgetProvider, sends the update broadcast and drains the main looper so the provider's
 * update runs. It then reads the rendered view back from the shadow AppWidgetManager, clicks it,
 * and inspects the intent that the click started.
 */
package widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.GlobalContext
import app.widget.DocumentWidgetProvider
import com.bumptech.glide.c_2
import com.zalvifen.focus.R
import com.zalvifen.focus.ui.app.splash.AppSplashPageAct
import modes.LaunchMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetViewsTest {
    /**
     * Sets GlobalContext.application when the test instance is built, so the value is already
     * there when the broadcast is sent.
     */
    private val app = RuntimeEnvironment.getApplication().also { GlobalContext.application = it }

    /** A placed widget, updated as the launcher does (the update broadcast to the manifest's receiver), shows the panel; a tap opens the splash in widget mode. */
    @Test
    fun thePlacedWidgetShowsThePanelAndItsTapOpensTheSplashInWidgetMode() {
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        manager.bindAppWidgetId(7, ComponentName(app, DocumentWidgetProvider::class.java))
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        // Robolectric keeps the main looper paused, so the broadcast reaches the provider only
        // when idle() drains the queue; before that, the provider has not been called.
        shadowOf(Looper.getMainLooper()).idle()

        val widget = manager.getViewFor(7)
        assertEquals(app.getString(R.string.widget_label_first), widget.findViewById<TextView>(R.id.widget_text_first).text)
        widget.findViewById<View>(R.id.widget_action_first).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AppSplashPageAct::class.java.name, started.component?.className)
        // the key the splash reads the launch mode under (AppSplashPageAct.kt:151-154)
        assertEquals(LaunchMode.WIDGET.code, started.getIntExtra(c_2.I(""), LaunchMode.DEFAULT.code))
    }
}
