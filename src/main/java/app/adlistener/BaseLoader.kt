/*
 * Base for ad loaders, where execute does the shared bookkeeping before handing off to the
 * subclass's doExecute. It stamps the start time, builds a per-load key, stores the settings entry
 * and bumps a per-ad-unit request counter. It then logs a load-start event, saves a request
 * timestamp and notifies the start listener. prepareAction and attachView are helpers that
 * subclasses use to request an ad and to place its view.
 */
package app.adlistener

import adconfig.AdFormat
import adrequest.AdRequestConfig
import app.model.SettingsEntry
import ads.AdListener as AdSource
import ads.AdTracker
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import counters.IntPreference
import events.AdEventType
import runtime.AppContext
import app.requestlimit.AdTimestamp

abstract class BaseLoader {
    /**
     * Assigned in execute, so reading it earlier through getConfig or prepareAction throws
     * UninitializedPropertyAccessException.
     */
    lateinit var entry: SettingsEntry
    @JvmField
    var startedAt: Long = 0L
    @JvmField
    var lastUpdated: Long = 0L
    @JvmField
    var key: String = ""
    @JvmField
    var isActive: Boolean = false

    abstract fun onStop()

    fun getConfig(): SettingsEntry = entry

    companion object {
        @JvmStatic
        fun attachView(container: ViewGroup, view: View) {
            // A view can have only one parent, so it is detached first; otherwise addView throws
            // IllegalStateException.
            if (view.parent is ViewGroup) {
                (view.parent as ViewGroup).removeView(view)
            }
            container.removeAllViews()
            container.addView(view)
        }
    }

    fun prepareAction(
        format: AdFormat,
        resolvedEntry: Any?,
        adListener: AdTracker,
        timestampCallback: () -> Unit
    ): NativeAdViewBinder? {
        // A null resolved entry returns null without running the callback. Otherwise the callback
        // runs before the load, even when adCallback is null and nothing is loaded.
        if (resolvedEntry != null) {
            timestampCallback()
            val config = AdRequestConfig(format, entry.key, resolvedEntry)
            val result = adListener.adCallback?.loadAd(config)
            if (result != null) {
                result.adListener = adListener
            }
            return result
        }
        return null
    }

    abstract suspend fun doExecute(
        activity: FragmentActivity,
        entry: SettingsEntry,
        source: AdSource
    ): Any?

    suspend fun execute(
        activity: FragmentActivity,
        entry: SettingsEntry,
        source: AdSource
    ): Any? {
        startedAt = System.currentTimeMillis()
        // For example, entry key k with startedAt 42 gives k42, so repeated loads of one entry get
        // distinct keys unless they start in the same millisecond.
        key = "${entry.key}$startedAt"
        this.entry = entry

        val adListener = source as AdTracker
        com.bumptech.glide.c_2.I("")
        com.bumptech.glide.c_2.I("")

        // Counts load requests per ad unit.
        val adUnitId = adListener.adData?.title ?: ""
        val requestCount = IntPreference(String.format(com.bumptech.glide.c_2.I(""), adUnitId), 0)
        // get returns Any, so the value is cast through Number before incrementing. The counter
        // defaults to 0, so the first load stores 1.
        requestCount.set((requestCount.get() as Number).toInt() + 1)

        val params = linkedMapOf(Pair(com.bumptech.glide.c_2.I(""), adListener.adData?.title))
        AppContext.logEvent(adListener.placement, AdEventType.LOAD_START, params, params, null, 36)

        AdTimestamp(
            String.format(com.bumptech.glide.c_2.I(""), adListener.adUnitKey),
            0L
        ).save(System.currentTimeMillis())

        adListener.startListener?.onStart()

        return doExecute(activity, entry, source)
    }

    abstract fun bindArgs(container: Any?, adListener: AdTracker)
}
