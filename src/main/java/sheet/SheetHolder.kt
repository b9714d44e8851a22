package sheet

/** A holder told when it is ready and asked for a page by its input. */
interface SheetHolder {
    fun onReady()

    fun createPage(input: SheetParams): PageAdapter
}
