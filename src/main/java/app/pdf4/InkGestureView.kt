/*
 * Turns touch gestures on a page flipper into PDF markup. In draw mode, a touch-down opens a new
 * stroke on the displayed page's overlay, moves append points in page coordinates, and lifting the
 * finger commits the strokes as an ink annotation. In the scroll-driven selection mode, each
 * scroll builds a page-space rectangle and hands it to a coroutine on the overlay's scope.
 * commitInk turns what the overlay holds into a quad or ink annotation, writes it to the current
 * page under the core's lock and refreshes the listener's buttons. The dragging flag ties each
 * gesture to one showToolbar call at its start and one hideToolbar call at its end.
 */
package app.pdf4

import android.content.Context
import android.view.MotionEvent
import androidx.fragment.app.a0_2
import app.collections.ListUtils
import app.coroutines.ContextKeys
import app.coroutines.CoroutineUtils
import app.coroutines.MainDispatcher
import app.markup.Annotation
import app.markup.InkAnnotation
import app.markup.QuadAnnotation
import app.page.PdfView
import app.pdf.NavButtonStateListener
import app.pdf.PageProgressUpdater
import app.pdf3.ViewerListener
import app.tool.ToolMode
import app.ui.binding.PdfViewerBinding
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import com.artifex.mupdf.fitz.PDFAnnotation
import com.artifex.mupdf.fitz.PDFPage
import com.artifex.mupdf.fitz.Point
import com.artifex.mupdf.fitz.Rect
import p9.d_2
import qg.e0_2
import kotlinx.coroutines.Job

class InkGestureView(context: Context) : PageFlipper(context) {

    /**
     * True from the first down, move or scroll of a gesture until its up; it stops showToolbar and
     * hideToolbar from repeating within one gesture, and commitInk runs on up only while it is
     * set.
     */
    var dragging = false
    /**
     * Last accepted touch position in view pixels; it changes only when a move passes the 2-pixel
     * threshold, so slow drags add up until they qualify.
     */
    var lastX = 0f
    var lastY = 0f
    /**
     * Must also implement NavButtonStateListener, since every use casts it to that type to reach
     * the reader activity.
     */
    var listener: ViewerListener? = null

    /**
     * On each page change, enables the text tool only if the new page has text, then launches a
     * PageProgressUpdater with the page number and total on a main-dispatcher scope.
     */
    override fun onPageChanged(pageNum: Int, totalPages: Int) {
        listener?.let {
            val activity = (it as NavButtonStateListener).page
            val binding = PDFReaderPageAct.getBinding(activity)
            val pdfView = activity.getViewBinding() as PdfViewerBinding
            val hasText = pdfView.pdfView.hasText(pageNum)
            binding.customBar.setTextToolEnable(hasText)
            CoroutineUtils.launch(d_2.createScope(MainDispatcher.dispatcher), null, PageProgressUpdater(activity, pageNum, totalPages, null), 3)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val pref = ToolMode.SELECT
        val currentReader = reader
        // Action 1 is ACTION_UP. In select mode, lifting the finger ends a drag started by a
        // scroll, hides the toolbar and commits what the overlay holds, and the event still
        // reaches the flipper.
        if (pref == currentReader && 1 == event.action) {
            if (dragging) {
                dragging = false
                listener?.let {
                    val activity = (it as NavButtonStateListener).page
                    activity.hideToolbar(false)
                }
                commitInk()
            }
            super.onTouchEvent(event)
            return true
        }
        // Any mode other than draw and select goes straight to the flipper, and the event is still
        // reported as consumed.
        if (ToolMode.DRAW != currentReader) {
            super.onTouchEvent(event)
            return true
        }

        val x = event.x
        val y = event.y
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                if (!dragging) {
                    dragging = true
                    listener?.let {
                        val activity = (it as NavButtonStateListener).page
                        activity.showToolbar(false)
                    }
                }
                val pdfView = displayedView as PdfView?
                if (pdfView != null) {
                    // Scale maps page units to view pixels as zoom times view width over page
                    // width; for example, zoom 2, width 1000 and page width 500 give 4, so toPageX
                    // and toPageY later divide view offsets by 4.
                    pdfView.overlay?.scale = pdfView.zoom * pdfView.width / pdfView.pageSize.x
                    pdfView.overlay?.let { overlay ->
                        if (overlay.inkStrokes == null) {
                            overlay.inkStrokes = ArrayList()
                        }
                        // Each touch-down starts a new stroke
                        val stroke = ArrayList<Point>()
                        stroke.add(Point(overlay.toPageX(x), overlay.toPageY(y)))
                        overlay.inkStrokes!!.add(stroke)
                        overlay.invalidate()
                    }
                }

                lastX = x
                lastY = y
            }

            MotionEvent.ACTION_MOVE -> {
                if (!dragging) {
                    dragging = true
                    listener?.let {
                        val activity = (it as NavButtonStateListener).page
                        activity.showToolbar(false)
                    }
                }
                // A point is added only when the finger has moved at least 2 pixels on either axis
                // since the last accepted point; for example, two 1-pixel moves in x give a
                // distance of 1 (skipped) and then 2 (added, and lastX updated).
                val dx = Math.abs(x - lastX)
                val dy = Math.abs(y - lastY)
                if (dx >= 2f || dy >= 2f) {
                    val pdfView = displayedView as PdfView?
                    if (pdfView != null) {
                        pdfView.overlay?.scale = pdfView.zoom * pdfView.width / pdfView.pageSize.x
                        pdfView.overlay?.let { overlay ->
                            val strokes = overlay.inkStrokes
                            // Moves with no open stroke are dropped; otherwise points go to the
                            // last stroke, which is the one the latest touch-down opened.
                            if (!strokes.isNullOrEmpty()) {
                                (ListUtils.last(strokes) as MutableList<Point>).add(Point(overlay.toPageX(x), overlay.toPageY(y)))
                                overlay.invalidate()
                            }
                        }
                    }
                    lastX = x
                    lastY = y
                }
            }

            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    dragging = false
                    listener?.let {
                        val activity = (it as NavButtonStateListener).page
                        activity.hideToolbar(false)
                    }
                    commitInk()
                }
            }
        }
        // Every event is also forwarded to the flipper and reported as handled, so drawing does
        // not stop the base class from tracking the gesture.
        super.onTouchEvent(event)
        return true
    }

    /**
     * Builds one annotation from the overlay's type. Ordinals 0, 1 and 2 give quad annotations
     * from the highlight rectangles with codes 2, 0 and 1, and ordinal 3 gives an ink annotation
     * from the strokes at the current scale; an empty list leaves nothing to write.
     */
    fun commitInk() {
        val view = displayedView
        if (view is PdfView) {
            val overlay = view.overlay
            if (overlay != null) {
                val annotation: Annotation? = when (overlay.getType().ordinal) {
                    0 -> {
                        val rects = overlay.highlightRects
                        if (!rects.isNullOrEmpty()) QuadAnnotation(rects, 2) else null
                    }
                    1 -> {
                        val rects = overlay.highlightRects
                        if (!rects.isNullOrEmpty()) QuadAnnotation(rects, 0) else null
                    }
                    2 -> {
                        val rects = overlay.highlightRects
                        if (!rects.isNullOrEmpty()) QuadAnnotation(rects, 1) else null
                    }
                    3 -> {
                        val strokes = overlay.inkStrokes
                        if (!strokes.isNullOrEmpty()) InkAnnotation(overlay.scale, strokes) else null
                    }
                    else -> throw a0_2()
                }
                if (annotation != null) {
                    val ownerView = overlay.pageView
                    val core = ownerView.pdfCore
                    val currentPage = ownerView.getCurrentPage()
                    // Holding the core's lock keeps the page switch, deletions, insertion and
                    // reload together as one step with respect to other code that locks the same
                    // core.
                    synchronized(core) {
                        // Nothing is written when the annotation has no values.
                        if (annotation.values() != null) {
                            core.gotoPage(currentPage)
                            val page = core.page as? PDFPage
                            if (page != null) {
                                val annotations = page.annotations
                                if (annotations != null) {
                                    // Remove this author's hidden annotations (flag 2) before adding the new one
                                    val ownHidden = ArrayList<PDFAnnotation>()
                                    for (existing in annotations) {
                                        // Matches use the core's author and bit 2 of the flags;
                                        // matches are collected first and deleted afterwards,
                                        // rather than removed while iterating the page's
                                        // annotations.
                                        if (existing.author == core.author && (existing.flags and 2) > 0) {
                                            ownHidden.add(existing)
                                        }
                                    }
                                    for (existing in ownHidden) {
                                        page.deleteAnnotation(existing)
                                    }
                                }
                                // 15 is the ink annotation type
                                if (15 == annotation.type()) {
                                    core.addInk(page, annotation)
                                } else {
                                    core.addMarkup(page, annotation)
                                }
                                // After writing, the buttons are refreshed from whether the page
                                // has changes and whether a freshly loaded copy of the page has
                                // annotations; with no document or a non-PDF page, the second
                                // value is false.
                                val stateListener = core.listener
                                if (stateListener != null) {
                                    val changed = core.hasChanges(currentPage)
                                    val reloaded = core.document?.loadPage(currentPage) as? PDFPage
                                    stateListener.updateButtons(changed, if (reloaded != null) core.hasAnnotations(reloaded) else false)
                                }
                            }
                        }
                    }
                }
            }
            // finishEditing runs whenever the displayed view is a PdfView, including when nothing
            // was written.
            view.finishEditing()
        }
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Flings turn pages only when no tool is active; in any tool mode they are swallowed, so
        // drawing or selecting cannot flip the page.
        if (ToolMode.NONE == reader) {
            super.onFling(e1, e2, velocityX, velocityY)
        }
        return true
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val pdfView = displayedView as PdfView?
        when (reader.ordinal) {
            0 -> {
                super.onScroll(e1, e2, distanceX, distanceY)
            }
            1 -> {
                if (pdfView == null) return true
                if (!dragging) {
                    dragging = true
                    listener?.let {
                        val activity = (it as NavButtonStateListener).page
                        activity.showToolbar(false)
                    }
                }
                // e1 is the gesture's down event and e2 the current one, so the rectangle spans
                // from the starting point to the finger's present position.
                val startX = e1.x
                val startY = e1.y
                val endX = e2.x
                val endY = e2.y
                pdfView.overlay?.scale = pdfView.zoom * pdfView.width / pdfView.pageSize.x
                pdfView.overlay?.let { overlay ->
                    val left = overlay.toPageX(startX)
                    val right = overlay.toPageX(endX)
                    val top = overlay.toPageY(startY)
                    val bottom = overlay.toPageY(endY)
                    // Ordering follows vertical position only: on an upward drag both corners are
                    // swapped, so a start of (10, 50) and an end of (30, 20) in page units give
                    // Rect(30, 20, 10, 50).
                    val rect = if (top <= bottom) Rect(left, top, right, bottom) else Rect(right, bottom, left, top)
                    // Recreate the scope if its job is no longer active
                    val job = overlay.scope.coroutineContext.get(ContextKeys.jobKey) as Job?
                    if (job != null && !job.isActive) {
                        overlay.scope = d_2.createScope(e0_2.b)
                    }
                    // Each scroll step launches its own RectSelectionCoroutine with the latest
                    // rectangle on the overlay's scope.
                    CoroutineUtils.launch(overlay.scope, null, RectSelectionCoroutine(overlay, rect, null), 3)
                }
            }
        }
        return true
    }
}
