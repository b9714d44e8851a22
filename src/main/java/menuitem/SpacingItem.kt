package menuitem

import android.widget.LinearLayout
import popup.PopupMenuDialog

/** Moves the popup by [x], [y] pixels from where it hangs under its anchor. */
class SpacingItem(private val x: Int, private val y: Int) : PopupItem() {
    override fun addTo(popup: PopupMenuDialog, content: LinearLayout) {
        popup.offsetX += x
        popup.offsetY += y
    }
}
