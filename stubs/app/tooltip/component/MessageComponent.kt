// Stands in for the guide-overlay library's message component (the guide/tooltip library is not served).
package app.tooltip.component

import android.content.Context
import android.view.View
import android.widget.TextView

class MessageComponent(@JvmField val message: String, @JvmField val onClick: () -> Unit, @JvmField val anchor: Int) : TooltipComponent {
    override fun createView(context: Context, dismiss: () -> Unit): View =
        TextView(context).apply {
            text = message
            setOnClickListener { onClick() }
        }
}
