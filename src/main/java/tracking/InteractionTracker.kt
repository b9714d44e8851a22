package tracking

import com.bumptech.glide.c_2

/** The interaction-tracking settings read from a remote-config JSON value. */
class InteractionTracker {
    val configKey: String = c_2.I("")

    /** The JSON value last applied. */
    var logLongStrings: String = ""

    fun processConfig(json: String) {
        logLongStrings = json
    }

    companion object {
        @JvmStatic
        val instance: InteractionTracker by lazy { InteractionTracker() }
    }
}
