/*
 * Feeds a document list screen from a FormEditViewModel: the title comes from the view model's
 * label and the item stream from its busy source. Refreshes log the label to analytics, and
 * selection-mode changes run as a TagRegistrationCoroutine on the fragment's own scope.
 */
package app.pdf.ui

import androidx.fragment.app.r1_2
import app.coroutines.CoroutineUtils
import app.debug.CreationExtrasLambda
import app.debug.DocumentListFragment
import app.flow.PageSource
import analytics.AnalyticsLogger
import app.viewmodel.FormEditViewModel
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import com.facebook.appevents.h_2

class PdfToolbarFragment : DocumentListFragment() {

    val viewModel6: FormEditViewModel by h_2.a(
        this,
        FormEditViewModel::class,
        r1_2(this, 15),
        CreationExtrasLambda(this, 7),
        r1_2(this, 16)
    )

    override fun getScreenTitle(): String {
        return viewModel6.label
    }

    override fun getItemsFlow(): PageSource<*> {
        return viewModel6.busy
    }

    override fun refreshItems() {
        // A refresh reloads nothing here; it only records an analytics event that carries the
        // current label.
        AnalyticsLogger.log(c_2.I(""), viewModel6.label)
    }

    override fun setSelectionMode(enabled: Boolean) {
        CoroutineUtils.launch(e_2.k(this), null, TagRegistrationCoroutine(this, enabled, null), 3)
    }

    override fun onDataChanged() {
        // no-op
    }

    companion object {
        const val DEFAULT_MODE2 = 0
    }
}
