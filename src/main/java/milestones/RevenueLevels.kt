package milestones

/** The five daily revenue milestone levels. */
object RevenueLevels {
    @JvmStatic
    val levels = listOf(1, 2, 3, 4, 5)
}
