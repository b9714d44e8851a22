// Stands in for the guide-overlay library's builder (the guide/tooltip library is not served).
package app.tooltip.builder

import app.tooltip.Tooltip
import app.tooltip.component.TooltipComponent
import f8.TooltipListener

class TooltipBuilder {
    var isBuilt: Boolean = false
        private set
    val config = TooltipConfig()
    var listener: TooltipListener? = null
    private val components = ArrayList<TooltipComponent>()

    fun addComponent(component: TooltipComponent) {
        components.add(component)
    }

    fun create(): Tooltip {
        isBuilt = true
        return Tooltip(config, components.toList(), listener)
    }
}
