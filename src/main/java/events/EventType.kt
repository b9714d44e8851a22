package events

/** The kinds of app events [analytics.Analytics] logs. */
enum class EventType {
    PERMISSION,
}
