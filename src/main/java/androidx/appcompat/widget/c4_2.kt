package androidx.appcompat.widget

/** Firebase's ComponentContainer (not served) under its R8 name: hands out a registered dependency by class. */
interface c4_2 {
    fun a(cls: Class<*>): Any?
}
