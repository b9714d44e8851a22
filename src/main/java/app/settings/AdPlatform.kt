package app.settings

/** Which mediation platform produced an ad revenue event. */
enum class AdPlatform {
    PRIMARY,
    SECONDARY
}
