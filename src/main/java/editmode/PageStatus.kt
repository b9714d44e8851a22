package editmode

/** The edit bar's page status; by ordinal the pager's app.tool.ToolMode. */
enum class PageStatus {
    EDITING,
    SELECT,
    DRAW,
}
