package sheet

/** The input of SheetHolder.createPage (no members used). */
class SheetParams
