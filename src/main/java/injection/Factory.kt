package injection

/** A provider that makes a new instance on each request. */
interface Factory {
    fun get(): Any
}
