package app.loader2

/** Holds the one PageLoader. */
object Defaults {
    val instance: PageLoader by lazy { PageLoader() }
}
