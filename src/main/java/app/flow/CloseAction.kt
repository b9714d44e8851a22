package app.flow

import kotlinx.coroutines.flow.FlowCollector
import permissions.PermissionStatus

/** Collector of the permission state for the second home page: once access is granted, the store lists the
 *  documents of the file-meta database (the recents) again. */
class CloseAction(private val owner: StateHolder) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == PermissionStatus.GRANTED) {
            owner.stateFlow.value.refresh()
        }
    }
}
