package app.sync

import milestones.RevenueLevels

/** The revenue levels whose synced thresholds are reset before each sync. */
object ResetKeys {
    val indices: List<Int>
        get() = RevenueLevels.levels
}
