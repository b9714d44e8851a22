package alldocument.ui

/** The cleaner page's actions after an ad (kind 0: go back) and from the result notice (kind 1: open the trash). */
typealias CleanerAction = TrashClickAction
