package behavior

/** The window-insets handler of a bottom-sheet behaviour. */
class InsetsHandler(@JvmField val behavior: Any?, @JvmField val handleGestureInsets: Boolean)
