// Stands in for the guide-overlay library's component (the guide/tooltip library is not served).
package app.tooltip.component

import android.content.Context
import android.view.View

interface TooltipComponent {
    fun createView(context: Context, dismiss: () -> Unit): View?
}
