package app

import adevents.AdEventListeners
import android.app.Application
import android.widget.Toast
import util.FileUtils

/** The application and the ad environment, set once at start. */
object GlobalContext {
    private var current: Application? = null

    /** Set first thing at start; the screens' shared toast (FileUtils.toast) is made with it. */
    @JvmStatic
    var application: Application
        get() = current ?: throw UninitializedPropertyAccessException("lateinit property application has not been initialized")
        set(value) {
            current = value
            FileUtils.toast = Toast.makeText(value, "", Toast.LENGTH_SHORT)
        }

    @JvmStatic
    var environment: String = ""

    @JvmStatic
    var eventListener: AdEventListeners? = null
}
