package app.files.dialog

import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The password prompt and the page-number prompt. */
@RunWith(RobolectricTestRunner::class)
class PromptsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun host(): FragmentActivity {
        app.GlobalContext.application = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /** The password prompt: typing hides its error, the eye shows and hides the text, the submit button hands the
     *  typed password to its callback, the other button runs onDismiss and closes it. */
    @Test
    fun passwordPromptHandsOnTheTypedPassword() {
        val activity = host()
        val given = ArrayList<Any?>()
        var dismissed = 0
        val dialog = PasswordDialogFragment().apply {
            displayText = "secret.pdf"
            resultCallback = { p: Any? -> given.add(p) }
            onDismiss = { dismissed++ }
        }
        dialog.show(activity.supportFragmentManager)
        idle()
        val input = dialog.binding.passwordView
        dialog.binding.tvError.visibility = View.VISIBLE

        input.setPasswordText("s3cret")
        assertEquals(View.GONE, dialog.binding.tvError.visibility)
        input.visibilityToggle.performClick()
        assertTrue(input.passwordInput.transformationMethod is HideReturnsTransformationMethod)
        input.visibilityToggle.performClick()
        assertTrue(input.passwordInput.transformationMethod is PasswordTransformationMethod)

        dialog.binding.negativeButton.performClick()
        assertEquals(listOf<Any?>("s3cret"), given)
        assertTrue(dialog.isAdded)
        dialog.binding.positiveButton.performClick()
        idle()
        assertEquals(1, dismissed)
        assertFalse(dialog.isAdded)
    }

    /** The number prompt (PasswordInputFragment, the go-to-page dialog): its hint carries the count behind a hidden
     *  prefix (PasswordInputFragment.java:23), its button waits for text and hands on the 0-based page. */
    @Test
    fun numberPromptHandsOnTheZeroBasedPage() {
        val activity = host()
        val pages = ArrayList<Any?>()
        val dialog = PasswordInputFragment().apply {
            attempts = 12
            onPasswordEntered = { p: Any? -> pages.add(p) }
        }
        dialog.show(activity.supportFragmentManager)
        idle()
        val binding = dialog.binding as app.ui.binding.PasswordInputBinding

        assertEquals("12", binding.editText.hint.toString())
        binding.editText.setText("")
        assertFalse(binding.button.isEnabled)
        binding.editText.setText("5")
        assertTrue(binding.button.isEnabled)
        binding.button.performClick()
        idle()
        assertEquals(listOf<Any?>(4), pages)
        assertFalse(dialog.isAdded)
    }

    /** OK on the number prompt before anything is typed goes to the first page (ClickDispatcher case 5). */
    @Test
    fun numberPromptWithNothingTypedHandsOnTheFirstPage() {
        val pages = ArrayList<Any?>()
        val dialog = PasswordInputFragment().apply { onPasswordEntered = { p: Any? -> pages.add(p) } }
        dialog.show(host().supportFragmentManager)
        idle()
        (dialog.binding as app.ui.binding.PasswordInputBinding).button.performClick()
        assertEquals(listOf<Any?>(0), pages)
    }
}
