package widgets

import android.widget.FrameLayout
import android.widget.TextView
import app.GlobalContext
import app.receiver.ToolbarLabels
import com.zalvifen.focus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WidgetViewsTest {
    private val app = RuntimeEnvironment.getApplication().also { GlobalContext.application = it }

    @Test
    fun typeZeroIsTheShortcutPanelOtherTypesShowAPopupsLabels() {
        val panel = WidgetActions(0, R.layout.widget_shortcuts, null).apply(app, FrameLayout(app))
        assertEquals(app.getString(R.string.widget_label_first), panel.findViewById<TextView>(R.id.widget_text_first).text)
        assertTrue(panel.findViewById<android.view.View>(R.id.widget_action_first).hasOnClickListeners())

        val labels = ToolbarLabels(1, 0).apply { title = "t"; subtitle = "s" }
        val popup = WidgetActions(1, R.layout.widget_popup, labels).apply(app, FrameLayout(app))
        assertEquals("t", popup.findViewById<TextView>(R.id.text_title).text)
        assertEquals("s", popup.findViewById<TextView>(R.id.text_subtitle).text)
    }
}
