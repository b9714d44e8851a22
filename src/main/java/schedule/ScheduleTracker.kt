package schedule

import com.bumptech.glide.c_2
import org.json.JSONObject

/** The schedule settings read from a remote-config JSON value. */
class ScheduleTracker {
    val scheduleKey: String = c_2.I("")

    /** The JSON value last applied. */
    var configSnapshot: String = ""

    fun applyConfig(json: String) {
        configSnapshot = json
    }

    companion object {
        @JvmStatic
        val instance: ScheduleTracker by lazy { ScheduleTracker() }

        /** The JSON object of the value, or null when it is not JSON. */
        @JvmStatic
        fun getLastRecord(json: String): JSONObject? = runCatching { JSONObject(json) }.getOrNull()
    }
}
