package app.pdf4

/** The text selection job of the overlay's drag rectangle: TextLinesCoroutine. */
typealias RectSelectionCoroutine = TextLinesCoroutine
