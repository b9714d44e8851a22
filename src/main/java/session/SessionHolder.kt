package session

/** The user's current session, null when none is open. */
object SessionHolder {
    @JvmStatic
    var current: Any? = null
}
