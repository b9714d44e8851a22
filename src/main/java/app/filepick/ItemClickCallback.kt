package app.filepick

/** The search page's list callback (kind 2) under the name SearchFragment imports: ItemToggleListener, whose kinds
 *  the lists' row listeners (app.list.ItemClickListener) switch on. */
typealias ItemClickCallback = app.debug.ItemToggleListener
