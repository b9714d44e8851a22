package screens

import android.app.Activity
import android.os.Looper
import android.net.Uri
import app.GlobalContext
import app.main.MainViewModel
import app.pdf.PdfReaderViewModel
import app.ui.binding.ProgressLottieBinding
import com.bumptech.glide.c_2
import com.zalvifen.focus.R
import com.zalvifen.focus.ui.loading.LoadingPageAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Stack

/** The loading page, started as the PDF reader starts it, waits out its progress and then leaves for the reader below it. */
@RunWith(RobolectricTestRunner::class)
class LoadingPageActTest {
    private val app = RuntimeEnvironment.getApplication().also { GlobalContext.application = it }

    /** app.docs.ActivityStack, which nothing in the build fills (home.ActivityTracker of the first commit is missing). */
    @Suppress("UNCHECKED_CAST")
    private fun activityStack(): Stack<Activity> {
        val companion = Class.forName("app.docs.ActivityStack").getDeclaredField("Companion").get(null)
        val holder = companion.javaClass.getMethod("getInstance").invoke(companion)
        return holder.javaClass.getMethod("getActivities").invoke(holder) as Stack<Activity>
    }

    @Test
    fun startedFromTheReaderItShowsProgressThenClosesOntoTheReader() {
        val intent = c_2.D(LoadingPageAct::class.java)
        c_2.d(intent, PdfReaderViewModel.EXTRA_FROM to "/sdcard/a.pdf")
        c_2.d(intent, PdfReaderViewModel.EXTRA_JOB_FLAG to 2) // the single mode; the key is hidden ("")
        val screen = Robolectric.buildActivity(LoadingPageAct::class.java, intent)
        activityStack().add(screen.get())
        val page = screen.setup().get()
        assertEquals(2, page.vm.mode)
        assertEquals(app.getString(R.string.message_loading), (page.binding as ProgressLottieBinding).titleText.text.toString())

        // the progress ends, readyState goes true, the interstitial (none cached) fails, openNextPage closes the page
        repeat(100) { if (!page.isFinishing) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(100, (page.binding as ProgressLottieBinding).progressBar.progress)
        assertTrue(page.isFinishing)
        activityStack().clear()
    }

    /** The scan result starts it in the save mode 1, but its four extras share the hidden key "" (MainViewModel.kt:84-87): the last wins, the mode reads 3. */
    @Test
    fun startedFromAScanTheSaveModeIsLostUnderTheHiddenKey() {
        val intent = MainViewModel.createLoadingIntent(Uri.fromFile(app.cacheDir), "scan.pdf")
        val page = Robolectric.buildActivity(LoadingPageAct::class.java, intent).setup().get()
        assertEquals(3, page.vm.mode)
    }
}
