// Stands in for the guide-overlay library's guide (the guide/tooltip library is not served).
package app.tooltip

typealias Tooltip = tooltip.TooltipHandle
