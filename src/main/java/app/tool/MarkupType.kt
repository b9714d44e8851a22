package app.tool

/** The markup a page overlay commits (by ordinal: underline, highlight, strike-out, ink). */
enum class MarkupType {
    UNDERLINE,
    HIGHLIGHT,
    STRIKE_OUT,
    TEXT,
}
