package app.ui.binding

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalvifen.focus.ui.view.edit.CustomBar
import com.zalvifen.focus.ui.view.viewer.PDFView
import databinding.ScrollbarPanelBinding
import databinding.SecondaryPanelBinding

/** Makes a [PdfViewerBinding] from the PDF reader's views, named as the reader names them. */
fun PdfViewerBinding(
    root: ConstraintLayout,
    customBar: CustomBar,
    actionButton: AppCompatImageView,
    searchOverlay: ConstraintLayout,
    icon: AppCompatImageView,
    label: LinearLayout,
    scrollbarPanel: ScrollbarPanelBinding,
    toolbar: SecondaryPanelBinding,
    topPanel: LinearLayout,
    bottomPanel: LinearLayout,
    pdfView: PDFView,
    recyclerView: RecyclerView,
    pageLabel: AppCompatTextView
): PdfViewerBinding = PdfViewerBinding(
    root, customBar, actionButton, searchOverlay, icon, label, scrollbarPanel as PanelBinding,
    toolbar as ListBinding, topPanel, bottomPanel, pdfView, recyclerView, pageLabel
)
