package f4

/** Posted on the event hub when the user has picked the app language. */
class LanguageSelectedEvent
