/*
 * Records a REQUEST event for the host's unit id, then calls complete on the host.
 */
package app.ads2

import app.events.EventType

suspend fun loadCoroutine(host: EventTracker) {
    val data = host.unitId
    val eventType = EventType.REQUEST
    EventTracker.track(host, data, eventType)
    host.complete()
}
