package app.ui.snackbar

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.snackbar.Snackbar

/** Where and how long a notice view shows at the bottom of a page; [show] puts it up as a snackbar. */
class SnackbarParams() {
    var offset: Int = 0
    var gravity: Int = 0
    var width: Int = 0
    var duration: Int = 0
    var contentView: View? = null

    constructor(other: SnackbarParams) : this() {
        offset = other.offset
        gravity = other.gravity
        width = other.width
        duration = other.duration
        contentView = other.contentView
    }

    fun show(view: View) {
        val bar = Snackbar.make(view, "", duration)
        val layout = bar.view as ViewGroup
        layout.setBackgroundColor(Color.TRANSPARENT)
        layout.setPadding(0, 0, 0, 0)
        layout.addView(contentView, 0)
        val lp = layout.layoutParams
        lp.width = width
        if (lp is FrameLayout.LayoutParams) lp.gravity = gravity
        if (lp is ViewGroup.MarginLayoutParams) lp.bottomMargin = offset
        layout.layoutParams = lp
        bar.show()
    }
}
