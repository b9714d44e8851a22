package screens

import android.app.Activity
import android.os.Looper
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import app.GlobalContext
import app.data.ParcelableRecord
import app.pdf.PdfReaderViewModel
import app.scan.ScanResultCallback
import app.ui.binding.ProgressLottieBinding
import com.bumptech.glide.c_2
import com.zalvifen.focus.R
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import com.zalvifen.focus.ui.loading.LoadingPageAct
import com.zalvifen.focus.ui.main.MainPageAct
import loading.FetchRecordCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Stack

/** The loading page, started as the PDF reader starts it, waits out its progress and then leaves for the reader below it. */
@RunWith(RobolectricTestRunner::class)
class LoadingPageActTest {
    private val app = RuntimeEnvironment.getApplication().also { GlobalContext.application = it }

    /** app.docs.ActivityStack, which home.ActivityTracker fills from the Application's start (AllDocumentFocus.kt:151), before its stop. */
    @Suppress("UNCHECKED_CAST")
    private fun activityStack(): Stack<Activity> {
        val companion = Class.forName("app.docs.ActivityStack").getDeclaredField("Companion").get(null)
        val holder = companion.javaClass.getMethod("getInstance").invoke(companion)
        return holder.javaClass.getMethod("getActivities").invoke(holder) as Stack<Activity>
    }

    @Test
    fun startedFromTheReaderItShowsProgressThenClosesOntoTheReader() {
        val home = Robolectric.buildActivity(MainPageAct::class.java).get()
        val reader = Robolectric.buildActivity(PDFReaderPageAct::class.java).get()
        val intent = c_2.D(LoadingPageAct::class.java)
        c_2.d(intent, PdfReaderViewModel.EXTRA_FROM to "/sdcard/a.pdf")
        c_2.d(intent, PdfReaderViewModel.EXTRA_JOB_FLAG to 2) // the single mode; the key is hidden ("")
        val screen = Robolectric.buildActivity(LoadingPageAct::class.java, intent)
        activityStack().apply { add(home); add(reader); add(screen.get()) }
        val page = screen.setup().get()
        assertEquals(2, page.vm.mode)
        assertEquals(app.getString(R.string.message_loading), (page.binding as ProgressLottieBinding).titleText.text.toString())

        // the progress ends, readyState goes true, the interstitial (none cached) fails, openNextPage closes the page
        repeat(100) { if (!page.isFinishing) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(100, (page.binding as ProgressLottieBinding).progressBar.progress)
        assertTrue(page.isFinishing)
        assertFalse(reader.isFinishing || home.isFinishing)
        activityStack().clear()
    }

    /**
     * The scanner's PDF goes to the loading page in the save mode 1, but the four extras of its intent share the hidden
     * key "" (MainViewModel.kt:84-87): the last wins, the mode reads 3 and the source "". With the keys there, the source
     * is the PDF's uri, and the record the page fetches is that file.
     */
    @Test
    fun aScannedPdfGoesToTheLoadingPageAsItsUri() {
        val scanned = File(app.cacheDir, "scan.pdf").apply { writeText("%PDF-1.4") }
        val home = Robolectric.buildActivity(MainPageAct::class.java).get()
        ScanResultCallback(home, 2).onActivityResult(ActivityResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(scanned))))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LoadingPageAct::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(LoadingPageAct::class.java, started).setup().get()
        assertEquals(3, page.vm.mode)

        page.vm.source = Uri.fromFile(scanned).toString()
        val record = FetchRecordCoroutine(page, null).invokeSuspend(Unit) as ParcelableRecord
        assertEquals(scanned.absolutePath, record.author)
    }
}
