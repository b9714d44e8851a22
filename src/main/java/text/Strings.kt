package text

/** Outlined StringBuilder start of Kotlin's string templates. */
object Strings {

    /** StringBuilder().append(text). */
    @JvmStatic
    fun builderOf(text: String?): StringBuilder {
        val sb = StringBuilder()
        sb.append(text)
        return sb
    }
}
