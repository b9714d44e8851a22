package app.snackbar

import android.view.View
import com.bumptech.glide.d_2

/** How a custom snackbar shows: its content view, gravity, bottom margin, width style (-1: full width) and duration. */
class SnackbarParams() : d_2.SnackbarSource {
    var marginPx: Int = 0
    var gravity: Int = 0
    var style: Int = 0
    var durationMs: Int = 0
    var view: View? = null

    constructor(other: SnackbarParams) : this() {
        marginPx = other.marginPx
        gravity = other.gravity
        style = other.style
        durationMs = other.durationMs
        view = other.view
    }

    override fun showOn(anchor: View) {
        d_2.snackbar(anchor, view, gravity, marginPx, style == -1, durationMs)
    }
}
