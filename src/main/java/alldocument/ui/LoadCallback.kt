package alldocument.ui

import com.facebook.appevents.o_2

/** Ad-load result of the cleaner page: kind 0 closes the progress sheet once the ad has loaded or failed. */
class LoadCallback(private val fragment: CleanerFragment, private val kind: Int) : o_2() {
    override fun b(loaded: Boolean, isAd: Boolean, message: String?) {
        if (kind == 0) fragment.activeDialog?.dismissDialog()
    }

    override fun d(error: Throwable?) {
        if (kind == 0) fragment.activeDialog?.dismissDialog()
    }
}
