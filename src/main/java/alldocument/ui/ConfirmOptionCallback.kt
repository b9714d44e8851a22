package alldocument.ui

/** The delete sheet's two answers on the cleaner page: ListAction (kind 0 / 1 start the processing). */
typealias ConfirmOptionCallback = ListAction
