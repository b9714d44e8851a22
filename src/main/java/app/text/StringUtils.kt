package app.text

/** Static face of kotlin.text.isBlank. */
object StringUtils {

    /** kotlin.text.isBlank. */
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
