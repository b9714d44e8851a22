package app.popup

import java.util.concurrent.Callable

/** Runs a step of a popup state machine from a continuation, which may not declare checked exceptions. */
object Unchecked {
    @JvmStatic
    fun call(step: Callable<Any?>): Any? = step.call()
}
