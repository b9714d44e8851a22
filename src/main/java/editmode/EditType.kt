package editmode

/** The edit bar's markup type: app.tool.MarkupType under the bar's name. */
typealias EditType = app.tool.MarkupType
