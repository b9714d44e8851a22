package spans

/** The lock of emoji2's span processing that CompatHelper.deleteSpansAround touches. */
object SpanDefaults {
    @JvmField
    val LOCK = Any()
}
