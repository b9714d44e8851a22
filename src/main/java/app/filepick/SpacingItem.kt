package app.filepick

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils

/** Even spacing around each cell of the tools tab's category grid. */
class SpacingItem : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = DensityUtils.dpToPx(4f).toInt()
        outRect.set(space, space, space, space)
    }
}
