package tasks

import app.GlobalContext
import com.zalvifen.focus.roadmap.FocusMaintainer

/** The work the keep-alive service starts: it schedules the self-rescheduling job. */
object AliveTask {
    fun start() {
        FocusMaintainer.start(GlobalContext.application)
    }
}
