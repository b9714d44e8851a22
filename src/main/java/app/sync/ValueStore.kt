/*
 * Keeps a map of named Float values, loaded once from a preference holding a JSON object and
 * cached in values.
 */
package app.sync

import com.bumptech.glide.c_2
import org.json.JSONObject
import app.filemeta.PreferenceProperty as FileMetaQueries

class ValueStore {

    @JvmField
    var values: Map<String, Float>? = null

    fun getValues(): Map<String, Float> {
        val k = c_2.I("")
        val default = ""
        val prefs = FileMetaQueries(k, default)

        // Cached map, or the persisted JSON object parsed into a new map
        var result: Map<String, Float>?
        result = values

        if (result == null) {
            result = try {
                val raw = prefs.read() as String
                val json = JSONObject(raw)
                val out = mutableMapOf<String, Float>()
                val keys = json.keys()
                while (keys.hasNext()) {
                    val name = keys.next()
                    // Non-numeric entries become NaN through optDouble.
                    out[name] = json.optDouble(name).toFloat()
                }
                out
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            // A missing, non-string or malformed preference gives an empty map, which is cached
            // like a loaded one, so later calls skip the read until values is reassigned.
            if (result == null) {
                result = emptyMap()
            }
            values = result
        }
        return result!!
    }
}
