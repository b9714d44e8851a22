package app.ui.snackbar

import android.view.View
import com.bumptech.glide.d_2

/** Where and how long a notice view shows at the bottom of a page (d_2.Y puts it up as a snackbar). */
class SnackbarParams() : d_2.SnackbarSource {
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

    override fun showOn(anchor: View) {
        d_2.snackbar(anchor, contentView, gravity, offset, width == -1, duration)
    }
}
