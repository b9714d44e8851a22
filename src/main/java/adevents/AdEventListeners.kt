package adevents

/** The app-wide ad event listeners handed to consent, the global context and the session timer at start. */
enum class AdEventListeners {
    CONSENT,
    GLOBAL,
    SESSION,
}
