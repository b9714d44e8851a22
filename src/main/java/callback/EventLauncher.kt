package callback

import payload.EventPayload

/** Launches a tracked event (name, stage, once, params, tags, revenue details). */
interface EventLauncher {
    fun launch(
        event: Any?,
        type: Any?,
        flag: Boolean?,
        params: LinkedHashMap<String, Any?>?,
        constants: LinkedHashMap<String, Any?>?,
        data: EventPayload?
    )
}
