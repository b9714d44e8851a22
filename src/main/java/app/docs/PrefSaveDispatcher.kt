/*
 * Saves one setting to SettingValue.dataStore, choosing a typed writer inside an edit block by the
 * value's runtime type; Strings and all other values go through store.writeValue instead.
 */
package app.docs

import androidx.datastore.preferences.core.edit

class PrefSaveDispatcher (val value:Any?, val store:SettingValue, val key:String ) {
    suspend fun save() {
        when (value) {
            is Int -> {
              SettingValue.dataStore.edit {
                   PrefIntWriter(key, value).write(it)
               }
            }

            is Long -> SettingValue.dataStore.edit {
                PrefLongWriter(key, value).write(it)
            }

            is Double -> SettingValue.dataStore.edit {
                PrefDoubleWriter(key, value).write(it)
            }

            is Boolean -> SettingValue.dataStore.edit {
                PrefBooleanWriter(key, value).write(it)
            }

            is Float -> SettingValue.dataStore.edit {
                PrefFloatWriter(key, value).write(it)
            }

            is String -> store.writeValue(key, value)
            else -> store.writeValue(key, "")
        }
    }
}
