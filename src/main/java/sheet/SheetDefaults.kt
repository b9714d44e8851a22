package sheet

/** The empty page of SheetHolder. */
object SheetDefaults {
    @JvmField
    val EMPTY: PageAdapter = object : PageAdapter {}
}
