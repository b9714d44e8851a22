package app.ads2

/** The ad state's default settings: two counts. */
class SheetMath(val first: Int, val second: Int)
