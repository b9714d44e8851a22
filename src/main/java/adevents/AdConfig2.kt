package adevents

/** The ad events AdTracker reports. */
enum class AdConfig2 {
    CLICK,
    CLOSE,
    ERROR,
    DETAILED_ERROR,
    LOADED,
    IMPRESSION,
    REVENUE,
    MILESTONE,
}
