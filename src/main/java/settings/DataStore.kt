package settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.bumptech.glide.c_2

/** The app's settings DataStore. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(c_2.I(""))
