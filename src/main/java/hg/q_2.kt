package hg

/** kotlin.jvm.functions.Function3 under its R8 name, whose invoke the callers name h. */
interface q_2 : (Any?, Any?, Any?) -> Any? {
    fun h(p1: Any?, p2: Any?, p3: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = h(p1, p2, p3)
}
