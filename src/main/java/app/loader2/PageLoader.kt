/*
 * Keeps, per placement, event names at indices 0 to 2 and loads or shows ads by placement. fetch
 * tracks the placement's index-0 event through dispatch, wraps the caller's callback in a
 * LoadCallback and, for a null or blank placement, reports an EnumNameException to it; otherwise
 * it readies SdkCore and asks StateStore to load. The companion's load overloads resolve defaults,
 * take a cached ad from StateStore, and either report a no-cache failure through an AdTracker or
 * fill the tracker and bind the ad to the target. entries is filled by register and read by
 * dispatch.
 */
package app.loader2

import com.zalvifen.focus.R
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.state.SettingsRef
import app.state.StateStore
import com.bumptech.glide.c_2
import com.facebook.appevents.o_2
import com.mbridge.msdk.advanced.a.e_2
import ads.AdTracker
import app.core.AppContext
import errors.EnumNameException
import app.listener.Listener
import codes.ErrorCode
import app.config.AdConfig2
import app.text.StringUtils
import app.events.AdDisplayer
import app.log.ErrorLogger
import app.sdk.SdkCore

/**
 * Holds the event names of each placement and loads or shows ads by placement name.
 */
class PageLoader {

    // placement -> (index -> event name)
    val entries = HashMap<String?, HashMap<Int, String>>()

    /**
     * Runs at construction, so the names registered here are in entries before any fetch or
     * dispatch on this instance.
     */
    init {
        // A single register call whose four string arguments are built by nested calls rather than
        // written as literals.
        register(e_2.k("", this,
            e_2.k("", this,
            e_2.k("", this,
            e_2.k("", this,
            e_2.k("", this,
            e_2.k("", this,
            e_2.k("", this,
            e_2.k("", this,
            e_2.k("", this,
            e_2.k("", this,
            e_2.k("", this,
            e_2.k("", this,
            e_2.k("", this,
            e_2.k("", this,
            e_2.k("", this,
            e_2.k("", this,
            e_2.k("", this,
            e_2.k("", this,
            e_2.k("", this,
            e_2.k("", this,
            e_2.k("", this,
            c_2.I(""), c_2.I(""),
            c_2.I(""), ""),
            c_2.I(""),
            c_2.I(""), ""),
            c_2.I(""),
            c_2.I(""), ""),
            c_2.I(""),
            c_2.I(""), ""),
            c_2.I(""), c_2.I(""),
            ""), c_2.I(""),
            c_2.I(""), ""),
            c_2.I(""), c_2.I(""),
            ""), c_2.I(""),
            c_2.I(""), ""),
            c_2.I(""), c_2.I(""),
            ""), c_2.I(""),
            c_2.I(""), ""),
            c_2.I(""), c_2.I(""),
            ""), c_2.I(""),
            c_2.I(""), ""),
            c_2.I(""), c_2.I(""),
            ""), c_2.I(""), c_2.I(""),
            ""),
            c_2.I(""),
            c_2.I(""), ""),
            c_2.I(""), c_2.I(""),
            ""), c_2.I(""),
            c_2.I(""), ""),
            c_2.I(""), c_2.I(""),
            ""), c_2.I(""),
            c_2.I(""), ""),
            c_2.I(""), c_2.I(""), ""),
            c_2.I(""), c_2.I(""),
            ""), c_2.I(""),
            c_2.I(""),
            c_2.I(""))
    }

    // Registers the three event names of a placement
    fun register(
        placement: String,
        zero: String,
        one: String,
        two: String
    ) {
        // Each call builds a fresh map, so registering the same placement again replaces all three
        // names rather than merging them.
        val map = HashMap<Int, String>()
        map[0] = zero
        map[1] = one
        map[2] = two
        entries[placement] = map
    }

    /**
     * Load ad and invoke a callback with the result.
     */
    fun fetch(ctx: FragmentActivity, placement: String?, loadCallback: o_2, params: LinkedHashMap<Any?, Any?>?) {
        // Step 1: log the first event of the placement
        dispatch(placement, 0, params)

        // Step 2: prepare internal callback
        val callback = LoadCallback(loadCallback, this, placement, params)

        // Used only in the catch branch below, where its name becomes the error log tag.
        val settings = SettingsRef.EMPTY

        // Step 3: validate placement
        if (placement == null || StringUtils.isBlank(placement)) {
            // A null or blank placement never reaches SdkCore or StateStore; the same exception
            // goes to onError and then onFailure.
            val ex = EnumNameException(ErrorCode.EMPTY_PLACEMENT)
            callback.onError(ex)
            callback.onFailure(ex)
        } else {
            // Catches any Throwable thrown by ensureReady or load, so a failure there reaches the
            // callback instead of the caller.
            try {
                // Step 4: make sure the core is ready, then load
                SdkCore.instance.ensureReady()

                // Runs only after ensureReady has returned; load results reach the caller through
                // callback.
                StateStore.instance.load(ctx, placement, callback)
            } catch (t: Throwable) {
                callback.onError(t)
                callback.onFailure(t)

                val tag = settings.name
                // Only this catch path writes to ErrorLogger; the blank-placement path reports to
                // the callback alone.
                ErrorLogger.logError(tag, AdConfig2.PAGE, null, null, null, 60)
            }
        }
    }

    // Logs the event registered for the placement at the given index
    fun dispatch(placement: String?, index: Int, params: LinkedHashMap<Any?, Any?>?) {
        // A placement absent from entries makes dispatch return without tracking anything.
        val adUnitMap = entries[placement] ?: return
        // An index outside 0 to 2 yields null, so dispatch(p, 3, params) tracks nothing even for a
        // registered p.
        val msg = adUnitMap[index]

        msg?.let {
            AdDisplayer.track(it, AdConfig2.PAGE, params, 8)
        }
    }

    /** Loads the placement's ad and shows it in [target] (Kotlin callers' short form). */
    fun load(target: Any?, slot: String, listener: Listener) = load(this, target, slot, listener)

    /** Loads the placement's ad with the caller's extra parameters. */
    fun loadWithExtras(ctx: FragmentActivity, placement: String?, loadCallback: o_2, params: Map<*, *>?) =
        fetch(ctx, placement, loadCallback, params?.let { LinkedHashMap<Any?, Any?>(it) })

    /**
     * instance comes from Defaults.instance, so the static load and show share that one loader.
     */
    companion object {
        @JvmField
        val instance: PageLoader = Defaults.instance

        /** Loads the placement's ad through the one loader. */
        fun load(ctx: FragmentActivity, placement: String?, loadCallback: o_2, params: Map<*, *>?) =
            instance.loadWithExtras(ctx, placement, loadCallback, params)

        /** Shows the placement's cached ad over [activity]. */
        fun show(activity: FragmentActivity, slot: String, listener: Listener) = load(instance, activity, slot, listener)

        /** Java callers' form of [load] with Kotlin's default mask (8: action, 16: activity, 32: context). */
        @JvmStatic
        fun load(loader: PageLoader, target: Any?, slot: String, listener: Listener, action: Int, activity: Context?, context: LinkedHashMap<Any?, Any?>?, mask: Int) =
            load(loader, target, slot, listener, if (mask and 8 != 0) R.layout.ad_native_default else action,
                if (mask and 16 != 0) AppContext.get() else activity, if (mask and 32 != 0) null else context)

        /** The office reader's name for [load] with the default mask. */
        @JvmStatic
        fun showInterstitial(loader: PageLoader, target: Any?, slot: String, listener: Listener, action: Int, activity: Context?, context: LinkedHashMap<Any?, Any?>?, mask: Int) =
            load(loader, target, slot, listener, action, activity, context, mask)

        // Shared body of every load path; the defaults are the native layout, the app context and
        // no extra map. In the Java form, mask 24 (8 plus 16) gives the default layout and
        // AppContext.get() while keeping the caller's map.
        fun load(
            loader: PageLoader,
            target: Any?,
            slot: String,
            listener: Listener,
            action: Int = R.layout.ad_native_default,
            activity: Context? = AppContext.get(),
            context: LinkedHashMap<Any?, Any?>? = null
        ) {
            // The resolved layout, context, loader, slot, extras and listener go into EnvUtils,
            // which serves as the AdTracker's callback.
            val callback = EnvUtils(activity, action, loader, slot, context, listener)
            StateStore.instance.run {
                val adTracker = AdTracker(callback)
                val ad = getCached(slot, true)
                if (ad == null) {
                    // With no cached ad the tracker reports a show failure with
                    // NO_CACHE_AVAILABLE's code, and nothing is bound to target.
                    adTracker.reportShowFailure(ErrorCode.NO_CACHE_AVAILABLE.code, c_2.I(""))
                } else {
                    adTracker.adData = ad.getConfig()
                    adTracker.extraInfo = slot
                    // slot is only a fallback key: a non-blank adUnitKey already on the tracker is
                    // kept.
                    if (StringUtils.isBlank(adTracker.adUnitKey)) {
                        adTracker.adUnitKey = slot
                    }
                    val cachedAt = ad.startedAt
                    val weakReference = ad.lastUpdated
                    // The tracker's request and shown times are copied from the cached ad's
                    // startedAt and lastUpdated.
                    adTracker.requestTime = cachedAt
                    adTracker.shownTime = weakReference
                    // Binding comes last, so every tracker field above is already set when the ad
                    // receives the tracker.
                    ad.bindArgs(target, adTracker)
                }
            }
        }
    }
}
