package app.ads2

import android.app.Application
import com.bumptech.glide.c_2
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.filemeta.PreferenceProperty as FileMetaQueries
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun AdIdFetcher(application: Application, fileMeta: FileMetaQueries<String>) {
    val font = application
    val cacheSize = fileMeta
    try {
        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(font)
        cacheSize.set(adInfo.id ?: "")
        val limitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled
        FileMetaQueries(c_2.I(""), c_2.I(""))
            .set(c_2.I(if (limitAdTrackingEnabled) "" else ""))
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // If the stored Ad ID is blank, exit without further processing
    if (cacheSize.get().isBlank()) return
    withContext(Dispatchers.Main, InitTask(null) as suspend CoroutineScope.() -> Any?)
}

/** AdIdFetcher as the block a scope launches (the continuation argument is its compiled form's). */
fun AdIdFetcher(application: Application, fileMeta: FileMetaQueries<String>, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { AdIdFetcher(application, fileMeta) }
