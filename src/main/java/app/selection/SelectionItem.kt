package app.selection

/** A tool row of the tools tab (the review list's [model.FileItem]): its icon, its title, the tool it starts and whether it is marked. */
class SelectionItem(iconRes: Int, titleRes: Int, mode: SelectionMode, selected: Boolean) : model.FileItem(iconRes, titleRes, selected, mode)
