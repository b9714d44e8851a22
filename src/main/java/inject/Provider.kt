package inject

/** Provides an instance on request. */
fun interface Provider {
    fun get(): Any?
}
