// Stands in for the guide-overlay library's guide: a dimmed overlay over the activity with the components' views.
package tooltip

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.tooltip.builder.TooltipConfig
import app.tooltip.component.TooltipComponent
import f8.TooltipListener

/**
 * Lays each component's view, centered, on a full-window layer over the decor view; a second show
 * is ignored until dismiss removes it.
 */
class TooltipHandle(
    private val config: TooltipConfig,
    private val components: List<TooltipComponent>,
    private val listener: TooltipListener?
) {
    private var overlay: FrameLayout? = null

    fun show(activity: Activity) {
        if (overlay != null) return
        val root = activity.window.decorView as ViewGroup
        val layer = FrameLayout(activity)
        if (config.showOverlay) layer.setBackgroundColor(Color.argb(config.alpha, 0, 0, 0))
        layer.isClickable = true
        if (config.outsideTouchable) layer.setOnClickListener { dismiss() }
        for (component in components) {
            val view = component.createView(activity) { dismiss() } ?: continue
            layer.addView(view, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        }
        root.addView(layer, ViewGroup.LayoutParams(-1, -1))
        overlay = layer
        listener?.showMessage()
    }

    fun dismiss() {
        val layer = overlay ?: return
        (layer.parent as? ViewGroup)?.removeView(layer)
        overlay = null
        listener?.onDismiss()
    }
}
