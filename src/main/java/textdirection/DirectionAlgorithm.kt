package textdirection

/** Finds the direction of a text (AndroidX's private TextDirectionHeuristicsCompat.TextDirectionAlgorithm). */
interface DirectionAlgorithm {
    fun checkDirection(text: CharSequence, count: Int): Int
}
