package app.docs

/** Holds the one [ActivityStack]. */
internal object ActivityStackHolder {
    val instance = ActivityStack()
}
