/*
 * Supplies a RecyclerView with PDF page thumbnails for the reader screen. The init block passes a
 * DocumentLoadTask over this adapter to w_2.X. The open*Renderer helpers build a PdfAnnotator from
 * either the document Uri or a ParcelableRecord path, and return null if anything throws. A full
 * bind gives the holder a fresh PageRenderTask as its renderJob. A partial bind keyed by
 * selectionPayload or positionPayload only flips selection state or resizes the thumbnail.
 * selectedIndex and landscape are the state those binds read, and renderer must be set before the
 * first holder is created.
 */
package app.pdf2

import com.zalvifen.focus.R
import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.pdf.NavButtonStateListener
import app.pdf3.ContentSeekableStream
import app.pdf3.PdfAnnotator
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import app.data.ParcelableRecord
import app.ui.binding.ImageTextRowBinding
import com.bumptech.glide.c_2
import qg.e0_2
import qg.w_2
import app.util.DensityUtils

class PdfThumbnailAdapter(
    @JvmField val item: ParcelableRecord?,
    @JvmField val documentUri: Uri?,
    @JvmField var landscape: Boolean,
    @JvmField val documentName: String,
    context: PDFReaderPageAct
) : RecyclerView.Adapter<PdfPageViewHolder>() {

    @JvmField val context: Context = context
    /**
     * onCreateViewHolder dereferences this with !!, so it must be non-null before any row is
     * created.
     */
    @JvmField var renderer: PdfAnnotator? = null
    /**
     * Backs getItemCount, and setLandscape also uses it as the length of the range it notifies.
     */
    @JvmField var itemCount: Int = 0
    /**
     * Index of the highlighted page, read by full binds and by selection-payload binds.
     */
    var selectedIndex: Int = 0
    var loadOptions: NavButtonStateListener? = null

    init {
        w_2.X(p9.d_2.H(e0_2.b), null, DocumentLoadTask(this, null), 3)
    }

    companion object {
        /**
         * Payload markers compared by equality in the partial bind; the two must differ, or the
         * orientation branch can never be reached.
         */
        var selectionPayload: String = c_2.I("")
        var positionPayload: String = c_2.I("")
    }

    suspend fun openDocumentRenderer(
        context: Context,
        uri: Uri,
        password: String
    ): PdfAnnotator? {
        // Any exception while opening becomes null, so callers must handle a missing renderer.
        return try {
            PdfAnnotator().runOnDispatcher(
                ContentSeekableStream(context, uri),
                c_2.I(""),
                password
            )
        } catch (e: Exception) {
            null
        }
    }

    suspend fun openCachedRenderer(
        source: ParcelableRecord,
        password: String
    ): PdfAnnotator? {
        return try {
            // Same as openDocumentRenderer, but it reads from the record's path and passes the
            // record's author as the second argument.
            PdfAnnotator().runOnDispatcher(
                ContentSeekableStream(source.path),
                source.author,
                password
            )
        } catch (e: Exception) {
            null
        }
    }

    override fun getItemCount(): Int = itemCount

    override fun onBindViewHolder(holder: PdfPageViewHolder, position: Int) {
        // The size is recomputed on every bind from the current landscape flag.
        val size = getThumbnailSize()
        // Capture values
        val selectionIndex = selectedIndex
        val callback = loadOptions

        // Cancel previous job
        val existingJob = holder.renderJob
        if (existingJob != null) {
            w_2.j(existingJob)
        }

        // Launch in the holder's scope and keep the job
        val task = PageRenderTask(holder, size, position, selectionIndex, callback, null)
        holder.renderJob = w_2.X(holder.scope, null, task, 3)
    }

    override fun onBindViewHolder(holder: PdfPageViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, which restarts the page render.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Each payload in the list is applied in turn; non-string items and unknown strings
            // are ignored.
            for (item in payloads) {
                if (item is String) {
                    val str = item as String?
                    if (str == selectionPayload) {
                        // Selection Update
                        val isSelected = position == selectedIndex
                        // Both the row and its secondary icon take the same selected state, so
                        // they stay in step.
                        val binding = holder.binding
                        binding.root.isSelected = isSelected
                        binding.iconSecondary.isSelected = isSelected
                    } else if (str == positionPayload) {
                        // Orientation Update
                        holder.applyThumbnailSize(getThumbnailSize(), position, selectedIndex)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfPageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_pdf_thumbnail, parent, false)
        // missingId follows each lookup, so the error below names the first view that was absent.
        var missingId = R.id.img_item_icon
        val img_preview = c_2.Q(R.id.img_item_icon, view) as AppCompatImageView?
        if (img_preview != null) {
            missingId = R.id.img_selection
            val img_toggle = c_2.Q(R.id.img_selection, view) as AppCompatImageView?
            if (img_toggle != null) {
                missingId = R.id.progress_bar
                val progress = c_2.Q(R.id.progress_bar, view) as ProgressBar?
                if (progress != null) {
                    missingId = R.id.text_page_number
                    var label = c_2.Q(R.id.text_page_number, view) as AppCompatTextView?
                    if (label != null) {
                        val binding = ImageTextRowBinding(view as ConstraintLayout, img_preview, img_toggle, progress, label, 2)
                        return PdfPageViewHolder(binding, renderer!!)
                    }
                }
            }
        }

        // A view required by the layout is missing
        val parentAccess = view.getResources()
        // Example: if the progress bar is absent, missingId is R.id.progress_bar, and its resource
        // name is appended to the message.
        val hex = parentAccess.getResourceName(missingId)
        throw NullPointerException(c_2.I("").plus(hex))
    }

    fun getThumbnailSize(): Point {
        // Landscape gives 70x51 dp and portrait gives 51x70 dp, each converted to pixels and
        // truncated to Int.
        return if (landscape) {
            val w = DensityUtils.dpToPx(70.0f)
            val h = DensityUtils.dpToPx(51.0f)
            Point(w.toInt(), h.toInt())
        } else {
            val w = DensityUtils.dpToPx(51.0f)
            val h = DensityUtils.dpToPx(70.0f)
             Point(w.toInt(), h.toInt())
        }
    }

    fun selectPage(position: Int, recyclerView: RecyclerView) {
        val layoutManager = recyclerView.getLayoutManager()
        // Scrolls only when the target row is not laid out; a null layout manager skips scrolling.
        if (layoutManager != null && layoutManager.findViewByPosition(position) == null) {
            recyclerView.scrollToPosition(position)
        }
        // The old and new rows both get the selection payload, so the old row clears and the new
        // one lights up; if position equals the old index, the same row is notified twice.
        val oldSelection = selectedIndex
        selectedIndex = position
        notifyItemChanged(oldSelection, selectionPayload)
        notifyItemChanged(selectedIndex, selectionPayload)
    }

    fun setLandscape(value: Boolean) {
        // Setting the same value does nothing; otherwise every row gets positionPayload, so
        // thumbnails resize without a full re-render.
        if (landscape != value) {
            landscape = value
            notifyItemRangeChanged(0, itemCount, positionPayload)
        }
    }
}
