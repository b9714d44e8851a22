/*
 * Reads the application context from GlobalContext on each access and forwards push events, by
 * name and stage, to the shared EventTracker.
 */
package core

import android.content.Context
import app.GlobalContext
import app.ads2.EventTracker
import com.bumptech.glide.c_2
import m4.AdConfig2

/** The application context and the push-message event. */
object AppGlobals {
    @JvmStatic
    val context: Context
        get() = GlobalContext.application

    @JvmField
    val topic: String = c_2.I("")

    @JvmStatic
    fun handlePush(name: String, stage: AdConfig2) {
        EventTracker.instance.launchEvent(name, stage)
    }
}
