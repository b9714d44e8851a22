package app.page

/** The page size handed to the loading screen with a document to open. */
enum class PageSize {
    DEFAULT
}
