package app.office.actions

import callbacks.EditBarListener
import com.zalvifen.focus.ui.func.office.OfficeViewePageAct
import seekbar.SeekbarProgressListener

/** The office viewer's edit bar and scrollbar listener (type 0): a scrollbar move shows that page. */
class OfficeBarListener(val activity: OfficeViewePageAct) : EditBarListener, SeekbarProgressListener {
    override val type: Int get() = 0

    override val listener: Any get() = activity

    override fun onProgressChanged(progress: Int) = PageChangeHandler(activity).invoke(progress)
}
