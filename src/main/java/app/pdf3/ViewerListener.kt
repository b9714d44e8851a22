package app.pdf3

/** The pager's undo/redo state listener: navigation.PageNavigationListener. */
typealias ViewerListener = navigation.PageNavigationListener
