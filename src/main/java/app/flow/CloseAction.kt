package app.flow

import kotlinx.coroutines.flow.FlowCollector

/** Collector of the permission state for the second home page. */
class CloseAction(private val owner: StateHolder) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
