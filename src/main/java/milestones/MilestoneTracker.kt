package milestones

import settings.SettingValue

/** Reports milestone events to its client. */
class MilestoneTracker(var client: Any?) {
    companion object {
        @JvmStatic
        fun readCount(counter: MilestoneCounter): Int = SettingValue(counter.key, 0).get()
    }
}
