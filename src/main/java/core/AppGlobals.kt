package core

/** The app-wide globals under the name the database and push files use. */
typealias AppGlobals = globals.AppGlobals
