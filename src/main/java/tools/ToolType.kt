package tools

/** How a tool of the tools grid is shown. */
enum class ToolType { HIGHLIGHTED, PRIMARY, SECONDARY, TERTIARY, REGULAR, ADDITIONAL }
