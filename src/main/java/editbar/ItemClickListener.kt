package editbar

import android.view.View
import com.zalvifen.focus.ui.view.edit.CustomBar
import editmode.EditType
import editmode.PageStatus

/** A tap on an edit bar item: items 0-3 pick a markup tool, 4 and 5 go to the previous and next search hit. */
class ItemClickListener(private val bar: CustomBar, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> bar.selectItem(v.id, PageStatus.SELECT, EditType.HIGHLIGHT)
            1 -> bar.selectItem(v.id, PageStatus.SELECT, EditType.UNDERLINE)
            2 -> bar.selectItem(v.id, PageStatus.SELECT, EditType.STRIKE_OUT)
            3 -> bar.selectItem(v.id, PageStatus.DRAW, EditType.TEXT)
            4 -> bar.navigate(true)
            else -> bar.navigate(false)
        }
    }
}
