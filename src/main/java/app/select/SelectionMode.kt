package app.select

/** What the single-file picker was opened for: nothing yet, pick a file to split, to lock, or to unlock. */
enum class SelectionMode { DEFAULT, SINGLE_PAGE, EXCLUDE_PAGES, DELETE_PAGES }
