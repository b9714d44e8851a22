package defaults

/** Placeholder values. */
object Defaults {
    /** The value held before any is set. */
    @JvmField
    val EMPTY: Any = Any()
}
