package app.datastore

import android.content.Context
import kotlin.reflect.KProperty
import qg.v_2
import qg.w_2
import app.lambda.l0_2

/**
 * 请勿在不同的进程内同时使用 preferencesDataStore 委托访问一个文件。
 * 此委托会在单个进程内为一个受 DataStore 管理的 preferences 文件实现单例模式。
 * 务必确保在同一个进程中，对于任何给定的文件名，最多只有一个活跃的 DataStore 实例。
 * */
class DataStoreDelegate(
        @JvmField val name: String,
        @JvmField val serializer: t0.a_2?,
        @JvmField val produceMigrations: (Context) -> List<*>,
        @JvmField val scope: v_2) {

    @Volatile
    @JvmField
    var dataStore: v0.c_2? = null
    @JvmField
    val lock = Any()

    operator fun getValue(thisRef: Context, property: KProperty<*>): v0.c_2 {
        return dataStore ?: synchronized(lock) {
            if (dataStore == null) {
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations(applicationContext)
                val produceFile = DeferredTask(0, applicationContext, this)
                val storage = v0.d_2(produceFile, 0)

                val bb = serializer ?: n9.c_2()
                dataStore = v0.c_2(
                        l0_2(storage, w_2.Y(s0.d_2(migrations, null)),
                                bb, scope))
            }

            dataStore!!
        }
    }
}
