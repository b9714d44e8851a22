package app.util

/** Static faces of kotlin.text (isBlank, replace). */
object StringUtils {

    /** kotlin.text.isBlank. */
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    /** kotlin.text.replace(oldValue, newValue). */
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}
