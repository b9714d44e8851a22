package prefs

/** The stored remote settings ([app.settings.JsonSettings]) under this package's name. */
typealias Stores = app.settings.JsonSettings
