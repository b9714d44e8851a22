/*
 * Read-only view of one ad revenue event, covering the amount, where the ad came from, its format
 * and ids, and the serving platform.
 */
package payload

import app.settings.AdPlatform

/** The revenue details sent with an event. */
interface EventPayload {
    fun getValue(): Double
    fun getNetwork(): String
    fun getCurrency(): String
    fun getPrecision(): String
    fun getAdSource(): String
    fun getPlacement(): String
    fun getId(): String
    fun getContentType(): String
    fun getEventName(): String
    fun getAdFormat(): String
    /**
     * The only member typed as AdPlatform rather than a number or text.
     */
    fun getPlatform(): AdPlatform
}
