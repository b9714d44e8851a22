// Stands in for the guide-overlay library's offset component (the guide/tooltip library is not served).
package app.tooltip.component

import android.content.Context
import android.view.View

class OffsetComponent(@JvmField val xOffset: Int, @JvmField val yOffset: Int) : TooltipComponent {
    override fun createView(context: Context, dismiss: () -> Unit): View? = null
}
