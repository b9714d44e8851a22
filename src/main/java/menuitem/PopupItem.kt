package menuitem

import android.widget.LinearLayout
import popup.PopupMenuDialog

/** One entry of the reader's popup: it adds its view to the popup's content or moves the popup. */
abstract class PopupItem {
    abstract fun addTo(popup: PopupMenuDialog, content: LinearLayout)
}
