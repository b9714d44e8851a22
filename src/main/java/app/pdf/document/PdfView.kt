/*
 * Renders one page of the annotator into a bitmap on an IO coroutine and stacks the page image, a
 * search-hit layer and the markup overlay, with a spinner on top. The pager calls setPage and then
 * fitTo with its own size. fitTo loads the page under the annotator's lock, picks the zoom, and
 * starts a render when the size changed or nothing is shown yet. A render is only kept if the view
 * still shows the page it was started for.
 */
package app.pdf.document

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import app.pdf3.PdfAnnotator
import app.pdf4.OverlayOwner
import app.pdf4.ViewRunnable
import com.artifex.mupdf.fitz.Quad
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.state.ListHolder

/** One page of the pager: the rendered page bitmap, its search boxes and its markup overlay. */
class PdfView(context: Context, @JvmField val annotator: PdfAnnotator) : FrameLayout(context), OverlayOwner {

    val core: PdfAnnotator get() = annotator
    val pdfCore: PdfAnnotator get() = annotator

    var pageIndex = 0
    var zoom = 1.0f
    /**
     * The zoom-1 pixel size of the page; the pager multiplies it by its pinch scale when it
     * measures this view.
     */
    val pageSize = Point(1, 1)
    var pageLoaded = false
    /**
     * FIT_XY stretches the bitmap, which is rendered at the zoom-1 size, over the view when the
     * pager makes it larger.
     */
    val pageImage: ImageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }
    private val searchView = SearchBoxView(context)
    val overlay: PdfDocumentHolder? = PdfDocumentHolder(context, this)
    private val busyView = ProgressBar(context)

    var renderScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    @JvmField var renderJob: Job? = null
    @JvmField var pendingRender: Any? = null
    @JvmField var cachedBitmap: Bitmap? = null
    var pageBitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    var sliceBitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    var patchBitmap: Bitmap? = null
    private var searchBoxes: ListHolder? = null

    init {
        setBackgroundColor(Color.WHITE)
        addView(pageImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(searchView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(overlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(busyView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
    }

    fun getCurrentPage(): Int = pageIndex

    /** Shows page [index]; the pager lays it out with [fitTo]. */
    fun setPage(index: Int) {
        if (index != pageIndex || !pageLoaded) {
            // Runs before pageIndex changes, so the runnable still sees the page being left. It is
            // skipped when the same, already loaded page is set again.
            ViewRunnable(this, this, 0).run()
        }
        pageIndex = index
    }

    /** Sizes the page to fit [width] x [height] at zoom 1 and renders it when not rendered. */
    fun fitTo(width: Int, height: Int) {
        if (width <= 0 || height <= 0) return
        val pw: Float
        val ph: Float
        // The lock keeps loadPage and the two size reads together, so another thread locking the
        // annotator cannot load a different page in between.
        synchronized(annotator) {
            annotator.loadPage(pageIndex)
            pw = annotator.pageWidth
            ph = annotator.pageHeight
        }
        if (pw <= 0f || ph <= 0f) return
        // The smaller ratio fits the whole page. A 600 x 800 page in a 1080 x 1920 view gives
        // min(1.8, 2.4) = 1.8 and a 1080 x 1440 bitmap.
        zoom = minOf(width / pw, height / ph)
        val w = (pw * zoom).toInt().coerceAtLeast(1)
        val h = (ph * zoom).toInt().coerceAtLeast(1)
        if (w != pageSize.x || h != pageSize.y) {
            pageSize.set(w, h)
            pageLoaded = false
        }
        if (!pageLoaded && renderJob == null) refresh()
    }

    /** Tells the overlay the pager's zoom. */
    fun zoomChanged(scale: Float) {
        // The overlay and search layer draw in page units times this product, so zoom 1.8 at pinch
        // scale 2 gives 3.6.
        overlay?.scale = zoom * scale
        searchView.invalidate()
    }

    fun refresh() {
        renderJob?.cancel()
        // The spinner shows only while nothing of this page is loaded; a re-render keeps the old
        // image visible.
        setBusy(!pageLoaded)
        val index = pageIndex
        val w = pageSize.x
        val h = pageSize.y
        renderJob = renderScope.launch {
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            annotator.renderPage(bitmap, index, w, h)
            withContext(Dispatchers.Main) {
                // A render that finishes after the view moved to another page is dropped, so a
                // recycled view never shows the wrong page.
                if (index == pageIndex) {
                    pageBitmap = bitmap
                    pageImage.setImageBitmap(bitmap)
                    pageLoaded = true
                }
                renderJob = null
                post(ViewRunnable(this@PdfView, this@PdfView, 1))
            }
        }
    }

    fun cancelRender() {
        renderJob?.cancel()
        renderJob = null
    }

    fun clearRender() {
        cancelRender()
        pendingRender = null
        cachedBitmap = null
    }

    fun clearState() {
        pageLoaded = false
        pageImage.setImageBitmap(null)
        overlay?.inkStrokes = null
        overlay?.highlightRects = null
    }

    fun setBusy(busy: Boolean) {
        busyView.visibility = if (busy) View.VISIBLE else View.GONE
    }

    /** Drops the overlay's uncommitted markup and re-renders the page with the committed one. */
    fun finishEditing() {
        overlay?.inkStrokes = null
        overlay?.highlightRects = null
        overlay?.invalidate()
        refresh()
    }

    fun setSearchBoxes(holder: ListHolder?) {
        searchBoxes = holder
        searchView.invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels every running render, so none of them sets a bitmap afterwards. A fresh scope is
        // needed because a cancelled one launches nothing.
        renderScope.cancel()
        renderScope = CoroutineScope(Dispatchers.IO)
        renderJob = null
    }

    private inner class SearchBoxView(context: Context) : View(context) {
        private val paint = Paint().apply { color = 0x4D2196F3; style = Paint.Style.FILL }
        private val current = Paint().apply { color = 0x80FF9800.toInt(); style = Paint.Style.FILL }

        override fun onDraw(canvas: Canvas) {
            val holder = searchBoxes ?: return
            // items lists the pages with hits. tags holds that page's hits at the same position,
            // each hit an array of quads.
            val at = holder.items.indexOf(pageIndex)
            if (at < 0) return
            val quads = holder.tags.getOrNull(at) as? Array<*> ?: return
            // Quads are in page units, so they are scaled like the overlay; without an overlay the
            // fit zoom alone is used.
            val s = this@PdfView.overlay?.scale ?: zoom
            quads.forEachIndexed { i, hit ->
                val p = if (holder.firstCount == pageIndex && holder.secondCount == i) current else paint
                for (q in hit as Array<*>) {
                    val r = (q as Quad).toRect()
                    canvas.drawRect(r.x0 * s, r.y0 * s, r.x1 * s, r.y1 * s, p)
                }
            }
        }
    }
}
