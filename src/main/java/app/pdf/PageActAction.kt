/*
 * Maps a type code to a reader action: 0 and 1 go back, 2 and 3 call trackAndDismiss with fixed
 * strings, and any other value reloads the document.
 */
package app.pdf

import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct

class PageActAction(private val activity: PDFReaderPageAct, private val type: Int) :
    () -> Unit {
    override fun invoke() = when (type) {
        0 -> activity.onBackPressed()
        1 -> activity.onBackPressed()
        2 ->
            activity.trackAndDismiss(com.bumptech.glide.c_2.I("wOE="))
        3 ->
            activity.trackAndDismiss(com.bumptech.glide.c_2.I("utmztw=="))
        else -> activity.reloadDocument()
    }
}
