package menu

import app.callback.PdfDialogCallback
import menuitem.PopupItem
import popup.PopupMenuDialog

/** Builds the reader's hint popup from its settings, its items and its listener; once built it is [created]. */
class PopupBuilder {
    var created = false
        private set
    val config = PopupConfig()
    private val items = ArrayList<PopupItem>()
    var listener: PdfDialogCallback? = null

    fun add(item: PopupItem) {
        items.add(item)
    }

    fun build(): PopupMenuDialog {
        created = true
        return PopupMenuDialog(config, items.toList(), listener)
    }
}
