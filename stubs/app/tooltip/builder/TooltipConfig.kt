// Stands in for the guide-overlay library's configuration (the guide/tooltip library is not served).
package app.tooltip.builder

import android.view.View

class TooltipConfig {
    var targetView: View? = null
    var alpha: Int = 255
    var outsideTouchable: Boolean = false
    var paddingLeft: Int = 0
    var paddingTop: Int = 0
    var paddingRight: Int = 0
    var paddingBottom: Int = 0
    var shape: Int = 0
    var showOverlay: Boolean = false
}
