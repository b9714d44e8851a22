/*
 * Lazily builds one Preferences DataStore per delegate instance, using double-checked locking so
 * that concurrent first reads through any Context share a single store. The backing file is
 * resolved by a DeferredTask of kind 0, which points to datastore/<name>.preferences_pb under the
 * app files directory.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

/**
 * 请勿在不同的进程内同时使用 preferencesDataStore 委托访问一个文件。
 * 此委托会在单个进程内为一个受 DataStore 管理的 preferences 文件实现单例模式。
 * 务必确保在同一个进程中，对于任何给定的文件名，最多只有一个活跃的 DataStore 实例。
 * */
class DataStoreDelegate(
        @JvmField val name: String,
        @JvmField val serializer: ReplaceFileCorruptionHandler<Preferences>?,
        @JvmField val produceMigrations: (Context) -> List<*>,
        @JvmField val scope: CoroutineScope) {

    /**
     * Volatile so that a thread taking the unlocked fast path sees a fully published store; it
     * stays null until the first getValue.
     */
    @Volatile
    @JvmField
    var dataStore: DataStore<Preferences>? = null
    @JvmField
    val lock = Any()

    operator fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        return dataStore ?: synchronized(lock) {
            // Checked again under the lock because another thread may have created the store while
            // this one waited.
            if (dataStore == null) {
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations(applicationContext)
                val produceFile = DeferredTask(0, applicationContext, this)
                // The file lambda is handed to the factory rather than resolved here.
                val storage = { produceFile() as File }

                val bb = serializer
                dataStore = PreferenceDataStoreFactory.create(
                        bb, migrations as List<DataMigration<Preferences>>,
                                scope, storage)
            }

            dataStore!!
        }
    }
}
