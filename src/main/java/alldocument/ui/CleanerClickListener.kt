package alldocument.ui

/** The cleaner page's toolbar and bottom-bar clicks (back, select, sort, delete, share): ActionClickListener. */
typealias CleanerClickListener = ActionClickListener
