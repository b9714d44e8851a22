/*
 * Draws in-progress markup over a page: ink strokes as round-capped lines and highlight rectangles
 * as filled shapes. Both are stored in page coordinates and scaled to view pixels at draw time.
 * Subclasses only report which markup type they collect; the gesture view fills inkStrokes, sets
 * scale and reads both lists when committing. toPageX and toPageY do the reverse mapping for touch
 * positions.
 */
package app.pdf4

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import android.view.ViewGroup
import app.compat.ContextColors
import app.core.AppContext
import app.data.ResourceHolder
import app.display.DensityUtils
import app.tool.MarkupType
import com.zalvifen.focus.R
import com.artifex.mupdf.fitz.Point
import com.artifex.mupdf.fitz.Rect
import p9.d_2
import qg.e0_2
import kotlinx.coroutines.CoroutineScope

abstract class PageOverlayView(context: Context) : View(context) {

    /**
     * Each inner list is one stroke in page coordinates, in the order its points were added.
     */
    var inkStrokes: ArrayList<List<Point>>? = null
    var highlightRects: List<Rect>? = null
    /**
     * Page-to-view factor; the same value scales the canvas in onDraw and divides offsets in
     * toPageX and toPageY, so drawing and touch mapping agree.
     */
    var scale: Float = 1.0f

    private val matrix = Matrix()
    /**
     * Primary holds the Paint and secondary the Path that both drawing passes reuse, which is why
     * each pass resets them first.
     */
    val paintCache = ResourceHolder(9, 0)

    var scope: CoroutineScope = d_2.createScope(e0_2.b)

    abstract fun getType(): MarkupType

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Assigning the matrix replaces the canvas transform with a pure scale, so page
        // coordinates are drawn relative to this view's origin.
        matrix.setScale(scale, scale)
        canvas.matrix = matrix

        inkStrokes?.let { strokes ->
            if (strokes.isNotEmpty()) {
                val paint = paintCache.primary as Paint
                paint.reset()
                paint.isAntiAlias = true
                paint.isDither = true
                paint.strokeJoin = Paint.Join.ROUND
                paint.strokeCap = Paint.Cap.ROUND
                paint.strokeWidth = DensityUtils.dpToPx(1.5f) / scale
                paint.style = Paint.Style.STROKE
                paint.color = ContextColors.getColor(AppContext.get(), R.color.pdf_render)

                val path = paintCache.secondary as Path
                path.reset()
                // All multi-point strokes go into one path that is drawn once after the loop,
                // while single-point strokes are drawn at once as circles.
                for (stroke in strokes) {
                    if (stroke.size >= 2) {
                        path.moveTo(stroke[0].x, stroke[0].y)
                        for (p in stroke) {
                            path.lineTo(p.x, p.y)
                        }
                    } else {
                        // A single point is drawn as a dot
                        canvas.drawCircle(
                            stroke[0].x, stroke[0].y,
                            paint.strokeWidth / 2,
                            paint
                        )
                    }
                }
                canvas.drawPath(path, paint)
            }
        }

        highlightRects?.let { rects ->
            if (rects.isNotEmpty()) {
                val paint = paintCache.primary as Paint
                paint.reset()
                paint.isAntiAlias = true
                paint.color = ContextColors.getColor(AppContext.get(), R.color.pdf_highlight)

                val path = paintCache.secondary as Path
                // The path is reset for each rectangle, and each one is drawn filled, because
                // resetting the paint restores the default fill style.
                for (rect in rects) {
                    path.reset()
                    path.moveTo(rect.x0, rect.y0)
                    path.lineTo(rect.x0, rect.y1)
                    path.lineTo(rect.x1, rect.y1)
                    path.lineTo(rect.x1, rect.y0)
                    path.close()
                    canvas.drawPath(path, paint)
                }
            }
        }
    }

    fun toPageX(viewX: Float): Float {
        val parent = getParent() as ViewGroup
        // Subtracts the parent's left offset and divides by scale; for example, viewX 250, parent
        // left 50 and scale 4 give page x 50.
        return (viewX - parent.left) / scale
    }

    fun toPageY(viewY: Float): Float {
        val parent = getParent() as ViewGroup
        return (viewY - parent.top) / scale
    }
}
