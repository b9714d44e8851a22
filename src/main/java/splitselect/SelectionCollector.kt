package splitselect

import com.zalvifen.focus.ui.func.pdf.split.select.SplitSelectPageAct
import kotlinx.coroutines.CoroutineScope
import pdftools.SplitHelper

/** Shows the page grid of each file the split picker is given. */
class SelectionCollector(private val activity: SplitSelectPageAct) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.selection.collect { record ->
            if (record != null) SplitHelper(activity, record).show()
        }
    }
}
