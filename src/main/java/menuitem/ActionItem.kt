package menuitem

import android.widget.LinearLayout
import android.widget.TextView
import popup.PopupMenuDialog

/** A row of the popup showing [text] (with the icon [icon] when not 0) that runs [action] when tapped. */
class ActionItem(private val text: String, private val action: () -> Unit, private val icon: Int) : PopupItem() {
    override fun addTo(popup: PopupMenuDialog, content: LinearLayout) {
        val row = TextView(content.context)
        row.text = text
        if (icon != 0) row.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        row.setOnClickListener { action() }
        content.addView(row)
    }
}
