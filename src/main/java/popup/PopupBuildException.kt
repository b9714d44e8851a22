package popup

/** Thrown by the popup menu builder when it is changed after it has been built. */
class PopupBuildException(message: String) : RuntimeException(message)
