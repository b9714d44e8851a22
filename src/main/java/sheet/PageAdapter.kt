package sheet

/** The page SheetHolder.createPage gives back (no members used). */
interface PageAdapter
