package editbar

/** The edit bar's listener. */
interface EditListener
