package storage

import androidx.activity.result.ActivityResultCallback
import app.main.MainPageHandler
import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper(function: MainPageHandler) :
    ActivityResultCallback<Any?>, FunctionAdapter {

    // The callback interface is untyped, so the handler is held as a plain one-argument function.
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val function: (Any?) -> Any? = function as (Any?) -> Any?

    override fun onActivityResult(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) = other is ActivityResultCallback<*> &&
            other is FunctionAdapter &&
            function == other.functionDelegate

    override fun hashCode() = function.hashCode()
}
