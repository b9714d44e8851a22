package app.config

/** The scope PageLoader's ad events are logged under. */
enum class AdConfig2 {
    PAGE
}
