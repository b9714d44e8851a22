package app.permission.ui

/** Holds the [listener] that a click hands the action to. */
class ActionHolder(@JvmField val listener: Listener) {
    fun interface Listener {
        fun onAction()
    }
}
