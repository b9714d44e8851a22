package app.compat.backnav

/** An R8-merged runnable (case 19: a count with its list) that a settings callback hands to Facebook's executor; callers show nothing it does. */
class n0_2(private val kind: Int, private val count: Int?, private val items: List<*>) : Runnable {
    override fun run() = Unit
}
