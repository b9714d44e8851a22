package completion

/** Told when a piece of work has completed. */
fun interface CompletionListener {
    fun onCompleted()
}
