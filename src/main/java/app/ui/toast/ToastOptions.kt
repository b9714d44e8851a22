package app.ui.toast

import android.view.View
import com.bumptech.glide.d_2

/** How the search page's result banner shows: its view, gravity, bottom offset, width (-1: full width) and duration. */
class ToastOptions() : d_2.SnackbarSource {
    var yOffset: Int = 0
    var gravity: Int = 0
    var width: Int = 0
    var duration: Int = 0
    var view: View? = null

    constructor(other: ToastOptions) : this() {
        yOffset = other.yOffset
        gravity = other.gravity
        width = other.width
        duration = other.duration
        view = other.view
    }

    override fun showOn(anchor: View) {
        d_2.snackbar(anchor, view, gravity, yOffset, width == -1, duration)
    }
}
