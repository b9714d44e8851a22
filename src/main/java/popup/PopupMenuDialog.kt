/*
 * Builds a vertical list from the configured items and shows it in a non-focusable PopupWindow
 * under the anchor. The listener hears onShow right after showing and onDismiss when the window
 * closes. dismiss works through the same PopupWindow, so it also triggers onDismiss.
 */
package popup

import android.app.Activity
import android.widget.LinearLayout
import android.widget.PopupWindow
import app.callback.PdfDialogCallback
import menu.PopupConfig
import menuitem.PopupItem
import util.DensityUtils

/** The reader's built popup: shown under the configured anchor, telling its listener when shown and dismissed. */
class PopupMenuDialog(
    private val config: PopupConfig,
    private val items: List<PopupItem>,
    private val listener: PdfDialogCallback?
) {
    /**
     * Reset on each show. Items get this dialog in addTo and may change the offsets before they
     * are applied.
     */
    var offsetX = 0
    var offsetY = 0
    private var window: PopupWindow? = null

    fun show(activity: Activity) {
        // Without an anchor, nothing is built or shown and the listener is not told.
        val anchor = config.anchor ?: return
        val content = LinearLayout(activity)
        content.orientation = LinearLayout.VERTICAL
        content.setBackgroundResource(com.zalvifen.focus.R.drawable.bg_hint)
        if (config.showDivider) content.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        content.dividerPadding = config.spacing
        offsetX = 0
        offsetY = config.offset
        for (item in items) item.addTo(this, content)
        // A positive width is taken as dp and converted to pixels, for example 200 becomes 400 px
        // at density 2. Zero or less wraps the content.
        val width = if (config.width > 0) DensityUtils.dpToPx(config.width.toFloat()).toInt() else LinearLayout.LayoutParams.WRAP_CONTENT
        val popup = PopupWindow(content, width, LinearLayout.LayoutParams.WRAP_CONTENT, false)
        popup.setOnDismissListener { listener?.onDismiss() }
        window = popup
        // The offsets are applied only here, after every item has been added.
        popup.showAsDropDown(anchor, offsetX, offsetY)
        listener?.onShow()
    }

    fun dismiss() {
        // Also fires the dismiss listener. Clearing window makes a second call do nothing.
        window?.dismiss()
        window = null
    }

    /** The Java callers' name for [dismiss]. */
    fun hide() = dismiss()
}
