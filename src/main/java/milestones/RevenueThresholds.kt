package milestones

/** The revenue thresholds synced from the server, by key. */
object RevenueThresholds {
    @JvmStatic
    val source = Source()

    class Source {
        var values: Map<String, Any?> = emptyMap()

        fun read(): Map<String, Any?> = values
    }
}
