@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package vf

/** kotlin.Result under its R8 name: a = exceptionOrNull of a raw result value. */
object k_2 {
    @JvmStatic
    fun a(value: Any?): Throwable? = Result<Any?>(value).exceptionOrNull()
}
