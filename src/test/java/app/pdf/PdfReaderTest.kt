package app.pdf

import app.data.ParcelableRecord
import app.pageselect.jobs.PdfReaderLauncher
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PdfReaderTest {

    private fun threePagePdf(): ParcelableRecord {
        val context = RuntimeEnvironment.getApplication()
        app.GlobalContext.application = context
        PDFBoxResourceLoader.init(context)
        val file = File(context.cacheDir, "three.pdf")
        PDDocument().use { doc -> repeat(3) { doc.addPage(PDPage()) }; doc.save(file) }
        return ParcelableRecord(1L, "three.pdf", file.path, 0L, 0L, file.path)
    }

    /** The app's own intent (PdfReaderLauncher.java:25-30) puts the record and the "from" text under two hidden keys,
     *  both "": the second overwrites the record, so the reader (PDFReaderPageAct.kt:418, 430) gets no file and opens nothing. */
    @Test
    fun launcherIntentLosesTheRecordToTheHiddenKey() {
        val intent = PdfReaderLauncher.createIntent(threePagePdf())
        assertEquals("", intent.getStringExtra(PdfReaderViewModel.EXTRA_PDF_FILE))
        val act = Robolectric.buildActivity(PDFReaderPageAct::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertNull(act.getViewBinding().pdfView.core)
    }

    /** Merge: ActionHandler.kt:166-171 puts the chosen files and the output path under two hidden keys, both "": the path
     *  overwrites the list, so MergePageAct.readIntentExtras gets no files and PdfMergeTask.kt:32 ends with no result. */
    @Test
    fun mergeIntentLosesTheFilesToTheHiddenKey() {
        val record = threePagePdf()
        val intent = com.bumptech.glide.c_2.D(com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct::class.java)
        com.bumptech.glide.c_2.d(intent, Pair(com.bumptech.glide.c_2.I(""), arrayListOf(record, record)))
        com.bumptech.glide.c_2.d(intent, Pair(com.bumptech.glide.c_2.I(""), "/out/merged.pdf"))
        val act = Robolectric.buildActivity(com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct::class.java, intent).setup().get()
        assertNull(act.viewModel.pages)
        assertEquals("/out/merged.pdf", act.viewModel.mergeName)
    }
}
