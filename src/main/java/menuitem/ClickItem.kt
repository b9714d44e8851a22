package menuitem

import android.widget.LinearLayout
import popup.PopupMenuDialog

/** Runs [action] when the popup itself is tapped. */
class ClickItem(private val action: () -> Unit) : PopupItem() {
    override fun addTo(popup: PopupMenuDialog, content: LinearLayout) {
        content.setOnClickListener { action() }
    }
}
