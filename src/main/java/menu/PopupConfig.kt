package menu

import android.view.View

/** The popup's settings: the view it hangs under, its width (dp), its vertical offset (px), dividers and spacing. */
class PopupConfig {
    var anchor: View? = null
    var width = 0
    var offset = 0
    var showDivider = true
    var spacing = 0
    var dim = true
}
