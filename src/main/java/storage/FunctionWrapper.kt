package storage

import app.main.MainPageHandler
import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper(function: MainPageHandler) :
    d.c_2, FunctionAdapter {

    // The callback interface is untyped, so the handler is held as a plain one-argument function.
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val function: (Any?) -> Any? = function as (Any?) -> Any?

    override fun a(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) = other is d.c_2 &&
            other is FunctionAdapter &&
            function == other.functionDelegate

    override fun hashCode() = function.hashCode()
}
