package attribution

/** Holds the one [AttributionManager]. */
internal object AttributionSingletons {
    val manager: AttributionManager = AttributionManager()
}
