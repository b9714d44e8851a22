/*
 * Adds a settingsStore property to every Context; the top-level delegate creates the Preferences
 * DataStore once and then returns that same instance.
 */
package app.docs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.settingsStore: DataStore<Preferences> by preferencesDataStore(com.bumptech.glide.c_2.I(""))
