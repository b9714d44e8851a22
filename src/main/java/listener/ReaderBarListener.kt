package listener

import callbacks.EditBarListener
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import seekbar.SeekbarProgressListener

/** The reader's edit bar and scrollbar listener: a scrollbar move shows that page. */
class ReaderBarListener(val activity: PDFReaderPageAct, override val type: Int) : EditBarListener, SeekbarProgressListener {

    override val listener: Any get() = activity

    override fun onProgressChanged(progress: Int) {
        activity.binding.pdfView.pageView?.setDisplayedViewIndex(progress)
    }
}
