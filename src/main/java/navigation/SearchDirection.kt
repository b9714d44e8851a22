package navigation

/** Direction of the next search hit, as a step through the hit list. */
enum class SearchDirection(val step: Int) {
    FORWARD(1),
    BACKWARD(-1),
}
