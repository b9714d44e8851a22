/*
 * Reads and writes settings in one shared Preferences DataStore. save and update wrap suspend work
 * in runBlocking, so they block the calling thread until the store answers.
 */
package app.docs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class SettingValue(val key: String, val value: Any?) {

    suspend fun readValue(name: String, fallback: String): Any {
        val store = dataStore
        val prefs = store.data
        // first() takes only the current value and then stops collecting.
        return StringSettingReader(prefs, name, fallback).first()
    }

    suspend fun writeValue(name: String, newValue: String) {
        val store = dataStore
        store.edit { PrefStringWriter(name, newValue).write(it) }
    }

    fun save(): Any? {
        return runBlocking {
            val job = SettingWriteJob(value, this@SettingValue, key)
            job.run()
        }
    }

    fun update(newValue: Any?) {
        runBlocking {
            val dispatcher = PrefSaveDispatcher(newValue, this@SettingValue, key)
            dispatcher.save()
        }
    }

    companion object {
        /**
         * Must be assigned before any read or write, or the lateinit access throws
         * UninitializedPropertyAccessException.
         */
        lateinit var dataStore: DataStore<Preferences>
    }
}
