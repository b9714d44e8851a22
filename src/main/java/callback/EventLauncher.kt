package callback

import model.DataItem

/** Launches a tracking event with its stage, once-flag, parameters, constants and purchase data. */
interface EventLauncher {
    fun launch(
        event: Any?,
        type: Any?,
        flag: Boolean?,
        params: LinkedHashMap<String, Any?>?,
        constants: LinkedHashMap<String, Any?>?,
        data: DataItem?
    )
}
