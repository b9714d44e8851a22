package notify

import app.GlobalContext
import com.zalvifen.focus.roadmap.FocusMaintainer

/** Schedules the background job that posts the app's notifications. */
class NotificationScheduler {
    fun schedule() {
        FocusMaintainer.start(GlobalContext.application)
    }

    companion object {
        @JvmStatic
        val instance: NotificationScheduler by lazy { NotificationScheduler() }
    }
}
