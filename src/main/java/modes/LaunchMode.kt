package modes

/** How the launcher was opened: from the icon, a pop notification or the home widget. */
enum class LaunchMode(val code: Int) {
    DEFAULT(0),
    POP(1),
    WIDGET(2)
}
