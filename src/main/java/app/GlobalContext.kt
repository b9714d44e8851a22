package app

import adevents.AdEventListeners
import android.app.Application

/** The application and the ad environment, set once at start. */
object GlobalContext {
    @JvmStatic
    lateinit var application: Application

    @JvmStatic
    var environment: String = ""

    @JvmStatic
    var eventListener: AdEventListeners? = null
}
