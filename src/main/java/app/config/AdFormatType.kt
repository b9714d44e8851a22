package app.config

/** The ad network a loaded ad came from, as its entry's language names it. */
enum class AdFormatType {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    DEFAULT,
}
