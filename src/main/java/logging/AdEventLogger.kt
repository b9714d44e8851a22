package logging

import milestones.MilestoneTracker

/** The milestone tracker, set when milestone events are on. */
object AdEventLogger {
    @JvmStatic
    var tracker: MilestoneTracker? = null
}
