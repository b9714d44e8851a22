package app.dispatch

/** Moves a list of documents into the trash bin, then tells the action whether all went (ListActionRunner's twin). */
object ActionDispatcher {
    @JvmStatic
    fun dispatch(action: (Any?) -> Any?, argument: Any?): Any? = app.batch.ListActionRunner.run(action, argument as List<*>)
}
