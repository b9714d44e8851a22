// Stands in for the guide-overlay library's build exception (the guide/tooltip library is not served).
package app.tooltip

class TooltipBuildException(message: String) : RuntimeException(message)
