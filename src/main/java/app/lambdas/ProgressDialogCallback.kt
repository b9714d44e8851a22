package app.lambdas

import alldocument.ui.CleanerFragment
import app.debug.AdCloseListener
import app.loader2.PageLoader
import com.bumptech.glide.c_2

/** When the cleaner page's progress sheet closes: stop the progress timer and show the ad, then the result (AdCloseListener kind 1). */
class ProgressDialogCallback(private val fragment: CleanerFragment, private val primary: Boolean, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        fragment.progressJob?.cancel(null)
        PageLoader.show(fragment.requireActivity(), c_2.I(""), AdCloseListener(fragment, primary, kind))
        return Unit
    }
}
