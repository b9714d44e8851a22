package app.selection

/** A selection row: its icon, its title, what it picks by and whether it is chosen. */
data class SelectionItem(val iconRes: Int, val titleRes: Int, val mode: SelectionMode, var selected: Boolean)
