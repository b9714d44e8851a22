/*
 * Holds two counters and two lists, with a hand-built toString.
 */
package util.state

import app.work.core.StringBuilders
import com.bumptech.glide.IntentHelper
import java.util.ArrayList

data class ListHolder(
    var firstCount: Int = 0,
    var secondCount: Int = 0,
    val items: MutableList<Any?> = ArrayList<Any?>(),
    val tags: MutableList<Any?> = ArrayList<Any?>(),
) {
    override fun toString(): String {
        // The text is built in order: a decoded prefix, both counts, the items list, a decoded
        // separator, the tags list and a closing parenthesis.
        val sb: StringBuilder = StringBuilder()
            .append(IntentHelper.decode(""))
        StringBuilders.appendInt(sb, firstCount, "")
        StringBuilders.appendInt(sb, secondCount, "")
        sb.append(items)
            .append(IntentHelper.decode(""))
            .append(tags)
            .append(')')
        return sb.toString()
    }
}
