package render

import com.zalvifen.focus.ui.view.viewer.PDFView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Closes the viewer before the reader reloads its file: drops the user's unsaved own annotations from it. */
class ViewerCloseJob(
    private val pdfView: PDFView,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pdfView.deleteAnnotations()
    }
}
