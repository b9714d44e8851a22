@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package eh

import kotlinx.serialization.json.internal.printQuoted

/** R8-merged kotlinx.serialization.json internal functions: a = StringBuilder.printQuoted. */
object e0_2 {
    @JvmStatic
    fun a(builder: StringBuilder, value: String) {
        builder.printQuoted(value)
    }
}
