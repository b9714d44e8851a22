package app.flow.state

import kotlinx.coroutines.flow.MutableStateFlow

/** Static face of kotlinx.coroutines.flow.MutableStateFlow(value). */
object MutableStateFactory {

    /** kotlinx.coroutines.flow.MutableStateFlow(value). */
    @JvmStatic
    fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
