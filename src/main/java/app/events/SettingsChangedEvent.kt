package app.events

/** Posted on the event bus when a setting that needs the screens rebuilt has changed. */
class SettingsChangedEvent
