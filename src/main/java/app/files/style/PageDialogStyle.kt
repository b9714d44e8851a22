package app.files.style

/** Which screen opened the page dialog: the PDF reader (print, merge, split) or the office viewer (page only). */
enum class PageDialogStyle {
    PDF,
    OFFICE,
}
