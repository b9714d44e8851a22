/*
 * Tracks a reader dialog's visibility in the view model. On each show it also marks a setting as
 * true and, if notify is set, reports the event.
 */
package app.pdf

import app.callback.PdfDialogCallback
import app.docs.SettingValue
import app.pdf3.PdfAnnotator
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import com.bumptech.glide.c_2

internal class ReaderDialogListener(
    private val activity: PDFReaderPageAct,
    private val notify: Boolean
) : PdfDialogCallback {

    override fun onShow() {
        if (notify) {
            PdfAnnotator.report(c_2.I(""))
        }
        SettingValue(c_2.I(""), false).update(true)
        activity.viewModel.isDialogShowing = true
    }

    override fun onDismiss() {
        activity.viewModel.isDialogShowing = false
    }
}
