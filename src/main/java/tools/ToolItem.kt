package tools

/** A tool of the tools grid: icon, title, kind and an optional badge. */
class ToolItem(
    val icon: Int,
    val title: Int,
    val type: ToolType,
    val badgeIcon: Int = 0,
    val badgeVisible: Boolean = false
)
