package app.dispatch

/** Runs a list action with its argument (the trash page's batch of items). */
object ActionDispatcher {
    @JvmStatic
    fun dispatch(action: (Any?) -> Any?, argument: Any?): Any? = action(argument)
}
