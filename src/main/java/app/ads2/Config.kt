package app.ads2

/** Throttle of the periodic event: minimum minutes between sends and the random extra delay. */
class Config(val throttleMin: Int, val delayMin: Int) {
    val intervalMinutes: Long
        get() = throttleMin.toLong()
}
