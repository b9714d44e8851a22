/*
 * Opens the feedback screen under Robolectric and ties its send button to the text field: disabled
 * while empty, enabled once text is typed, and after a send a toast appears and the page is
 * finishing. A second test taps the form header's iconTwo and expects the page to finish.
 */
package screens

import android.os.Looper
import app.GlobalContext
import com.zalvifen.focus.ui.app.feedback.FeedbackPageAct
import databinding.FeedbackActivityBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Feedback: the send button stays off until text is typed; sending thanks with a toast and closes the page. */
@RunWith(RobolectricTestRunner::class)
class FeedbackPageActTest {
    /**
     * The application is stored in GlobalContext as soon as the test instance is built, so it is
     * in place before either test builds the activity.
     */
    private val app = RuntimeEnvironment.getApplication().also { GlobalContext.application = it }

    private fun open() = Robolectric.buildActivity(FeedbackPageAct::class.java).setup().get()

    @Test
    fun emptyFeedbackCannotBeSentTypedFeedbackIsSent() {
        val page = open()
        val binding = page.binding as FeedbackActivityBinding
        assertEquals(app.getString(2131886683), binding.formBinding.titleText.text.toString())
        assertFalse(binding.button.isEnabled)

        binding.editText.setText("The pages load slowly")
        assertTrue(binding.button.isEnabled)
        binding.button.performClick()
        // Idling the main looper runs the work the click queued, so the toast check below sees its
        // result.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(2131886685), ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)

        // Clearing the field after the send shows the button keeps following the text even on a
        // finishing page.
        binding.editText.setText("")
        assertFalse(binding.button.isEnabled)
    }

    @Test
    fun theHeaderIconClosesThePage() {
        val page = open()
        (page.binding as FeedbackActivityBinding).formBinding.iconTwo.performClick()
        assertTrue(page.isFinishing)
    }
}
