package app.debug

/** The action that closes a document's actions sheet when a dialog's job is done, under the lock callbacks' name. */
typealias DialogDoneAction = DialogDismissAction
