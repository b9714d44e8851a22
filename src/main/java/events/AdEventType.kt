package events

/** The ad load events BaseLoader logs. */
enum class AdEventType {
    LOAD_START,
}
