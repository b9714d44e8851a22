package events

/** A listener of numbered events with one argument (CompatHelper's event case). */
interface EventListener {
    fun onEvent(id: Int, args: Any?)
}
