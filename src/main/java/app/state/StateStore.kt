/*
 * Keeps the placements' entry lists, the request limits and the loaders that have finished
 * loading. load launches a LoadCoroutine over a placement's entries. AdSession calls allows,
 * request and put as it walks those entries, and getCached later hands out or removes a cached
 * loader.
 */
package app.state

import ads.AdTracker
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.adlistener.AdLoader
import app.adlistener.BaseLoader
import app.model.SettingsEntry
import app.requestlimit.RequestLimit
import app.requestlimit.RowRange
import com.zalvifen.focus.ad.parser.requestlimitconfig.room.RequestDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import errors.EnumNameException
import listeners.LoadCallback
import plugins.PluginRegistry

/** The placements' entries, their loads and the loaded ads waiting to be shown. */
class StateStore {
    /**
     * Placement name to its entries, in the order they are tried.
     */
    val placements = HashMap<String, List<SettingsEntry>>()
    /**
     * Keyed by entry path, not by placement. An entry whose path has no limit is always allowed.
     */
    val limits = HashMap<String, RequestLimit>()
    /**
     * Loaded ads under their placement key, kept until getCached removes them.
     */
    val cached = HashMap<String, BaseLoader>()
    val cache = FutureHolder.DEFAULT

    fun load(activity: FragmentActivity, placement: String, callback: LoadCallback) {
        val tracker = AdTracker(callback)
        tracker.placement = placement
        // An unknown placement gives an empty list here rather than an error.
        val items = placements[placement] ?: emptyList()
        activity.lifecycleScope.launch(block = LoadCoroutine(cache, placement, false, tracker, items, activity, null) as suspend CoroutineScope.() -> Unit)
    }

    fun getCached(slot: String, remove: Boolean): BaseLoader? =
        if (remove) cached.remove(slot) else cached[slot]

    fun put(key: String, loader: BaseLoader) {
        cached[key] = loader
    }

    /** The placement path's request limit allows one more request now (the requests within its interval, read from the request database); the request is then stored. */
    fun allows(entry: SettingsEntry): Boolean = runBlocking(Dispatchers.IO) {
        // The surrounding runBlocking holds the calling thread until these database calls on the
        // IO dispatcher finish.
        val database = RequestDatabase.instance as RequestDatabase
        val now = System.currentTimeMillis()
        val limit = limits[entry.path]
        if (limit != null) {
            // If the limit rejects the recorded start times, false is returned before anything is
            // written, so a refused request is not counted.
            val times = database.getRequestsSince(limit.intervalMillis).orEmpty().map { it.start }
            if (!limit.allows(times, now)) return@runBlocking false
        }
        // Only an allowed request is stored, with start and end both set to now.
        database.insertRequest(RowRange().apply { start = now; end = now })
        true
    }

    /** Runs the first loader slot that takes the entry's format, with the session as its continuation. */
    fun request(activity: FragmentActivity, entry: SettingsEntry, tracker: AdTracker, session: AdSession): Any? {
        // Stamped before any loader runs.
        tracker.requestTime = System.currentTimeMillis()
        // Thrown if no slot of any loader takes the entry. Each EnumNameException caught below
        // replaces it, so the last one is thrown.
        var error: Throwable = EnumNameException(codes.ErrorCode.UNSUPPORTED)
        for (loader in PluginRegistry.instance.loaders) {
            // Slots 1 to 5 are interstitial, rewarded video, banner, splash and native. The first
            // slot that returns without an EnumNameException wins, even if it returns the
            // suspension marker. Any other exception escapes at once.
            for (slot in 1..5) {
                try {
                    return slot(loader, slot, activity, entry, tracker, session)
                } catch (e: EnumNameException) {
                    error = e
                }
            }
        }
        throw error
    }

    private fun slot(loader: AdLoader, slot: Int, activity: FragmentActivity, entry: SettingsEntry, tracker: AdTracker, session: AdSession): Any? =
        when (slot) {
            1 -> loader.loadInterstitial(activity, entry, tracker, session)
            2 -> loader.loadRewardedVideo(activity, entry, tracker, session)
            3 -> loader.loadBanner(activity, entry, tracker, session)
            4 -> loader.loadSplash(activity, entry, tracker, session)
            else -> loader.loadNativeAd(activity, entry, tracker, session)
        }

    /**
     * Created on first access. The default mode of lazy synchronizes that first creation.
     */
    companion object {
        @JvmStatic
        val instance: StateStore by lazy { StateStore() }
    }
}
