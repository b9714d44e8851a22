package settings

/** The crash-report settings fetched for the app. */
class Settings
