/*
 * Opens a document in the reader from a record or, if there is none, from a URI, then sets up the
 * thumbnail strip, the page indicator and the page listeners around it. When both are null,
 * nothing is opened but the rest of the setup still runs. The record's saved page drives the
 * indicator and a delayed thumbnail selection. A hint is posted when the custom bar is visible and
 * a stored flag is unset.
 */
package app.pdf

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvifen.focus.R
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import app.data.ParcelableRecord
import app.docs.SettingValue
import app.pdf2.PdfThumbnailAdapter
import util.FileUtils
import app.pdf.ToolStateUpdater as PdfOpenCallback
import app.pdf.NavButtonStateListener as PageSelectionCallback
import com.zalvifen.focus.ui.func.pdf.reader.ScrollControlledLayoutManager

class LoadDocumentContent(
    private val record: ParcelableRecord?,
    private val activity: PDFReaderPageAct,
    private val searchText: String,
    private val uri: Uri?
) : suspend () -> Unit {

    companion object {
        /** The class's delegated properties (none), as the reader's Java callers read them. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = emptyArray()
    }

    override suspend fun invoke() {
        when {
            // A record takes priority over the URI, and only the record path gets a completion
            // callback.
            record != null -> {
                activity.binding.pdfView.openFromSource(
                    record,
                    searchText,
                    activity.listener,
                    PdfOpenCallback(activity, record, 0)
                )
            }
            uri != null -> {
                activity.binding.pdfView.openDocument(
                    uri,
                    searchText,
                    activity.listener,
                    null
                )
            }
        }
        // The bar is visible only while the view model reports the document as not loaded.
        activity.binding.customBar.visibility = FileUtils.toVisibility(!activity.viewModel.isLoaded)
        val lm: LinearLayoutManager =
            ScrollControlledLayoutManager(activity)
        // 0 is LinearLayoutManager.HORIZONTAL, so the thumbnails scroll sideways.
        lm.orientation = 0
        activity.binding.recyclerView.layoutManager = lm
        val adapter: PdfThumbnailAdapter =
            PdfThumbnailAdapter(record, uri, activity.isLandscape(), searchText, activity)
        activity.binding.recyclerView.adapter = adapter
        // Page the document was last left on, 0 when unknown
        val recordIndex: Int = record?.source?.page ?: 0
        // The indicator is 1-based: a saved page index of 4 shows as 5, out of 0 pages if no core
        // is open.
        PDFReaderPageAct.updatePageIndicator(
            activity,
            recordIndex + 1,
            activity.binding.pdfView.core?.pageCount ?: 0
        )
        adapter.loadOptions =
            PageSelectionCallback(activity)
        // Waits 500 ms after this setup before selecting the saved page in the strip.
        activity.binding.root.postDelayed({ adapter.selectPage(recordIndex, activity.binding.recyclerView) }, 500)
        activity.adapter = adapter
        activity.binding.pdfView.setListener(
            PageSelectionCallback(activity)
        )
        if (record != null) {
            activity.binding.secondaryPanelBinding.label.setTextAppearance(activity, R.style.Text2)
            activity.binding.secondaryPanelBinding.label.text = record.title
        }


        // The hint is shown only when the bar is visible and the stored setting reads false.
        if (activity.binding.customBar.visibility == View.VISIBLE && !(SettingValue(
                com.bumptech.glide.c_2.I(""), false
            ).save() as Boolean)
        ) {
            activity.binding.root.postDelayed({ activity.showHint() }, 500)
        }


    }
}
