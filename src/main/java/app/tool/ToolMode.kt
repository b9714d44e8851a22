package app.tool

/** What a touch on the page pager does: scroll, select text, or draw ink. */
enum class ToolMode {
    NONE,
    SELECT,
    DRAW,
}
