package app.runtime

/** The app's global application holder. */
typealias AppState = app.GlobalContext
