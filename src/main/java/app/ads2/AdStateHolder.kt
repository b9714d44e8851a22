/*
 * Holds one shared AdStateHolder, reached through sharedInstance or instance, with an
 * IO-dispatcher coroutine scope and a default SheetMath(0, 0).
 */
package app.ads2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class AdStateHolder {
    val scope = CoroutineScope(Dispatchers.IO)

    companion object {
        val sharedInstance = AdStateHolder()
        val instance: AdStateHolder get() = sharedInstance
        val defaultSettings = SheetMath(0, 0)
    }
}
