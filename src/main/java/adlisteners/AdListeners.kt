package adlisteners

import appopen.AppOpenLoadListener
import appopen.AppOpenShowListener

/** The app-open ad's load and show listeners, set at start. */
class AdListeners {
    var showListener: AppOpenShowListener? = null
    var loadListener: AppOpenLoadListener? = null

    companion object {
        @JvmStatic
        val instance: AdListeners by lazy { AdListeners() }
    }
}
