/*
 * Turns ad lifecycle callbacks (load, click, close, error, impression, revenue) into events sent
 * through EventSender under adUnitKey, and bumps persisted counters keyed by the ad's path. Each
 * constructor fills only one of the two outward channels: the LoadCallback one sets listener,
 * which gets errors and load status, and the ShowCallback one sets adCallback, which gets clicks,
 * closes, show failures and impression results. adData should be assigned before any report so
 * adUnitKey and the path parameters are filled. requestTime and shownTime are set by the caller
 * and feed the load-time and shown-duration buckets. Revenue is summed both across calls and per
 * calendar day, and crossing configured thresholds emits milestone events.
 */
package ads

import android.text.format.DateUtils
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import observers.AdLifecycleObserver

import com.bumptech.glide.IntentHelper

import viewstate.AttachStateListener

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import app.ads3.AdListener as AdCallbackListener

import app.model.SettingsEntry

import adevents.AdConfig2

import analytics.EventTracker

import callback.ResultCallback

import errors.CodedDetailException
import errors.CodedException

import app.config.AdFormatType

import listeners.LoadCallback
import listeners.ShowCallback

import app.adlistener.BaseLoader

import logging.AdEventLogger
import app.state.ChartEntry
import logging.LoaderRegistry

import milestones.MilestoneCounter
import milestones.MilestoneTracker
import milestones.RevenueLevels
import milestones.RevenueThresholds

import model.DataItem

import prefs.PrefValue

import reporting.EventSender

import settings.SettingValue

import storage.StoredValue

/**
 * Every event this class sends is tagged with adUnitKey, and the callbacks are null-safe, so an
 * instance built with either constructor can receive any report.
 */
class AdTracker : AdListener {
    var listener: ResultCallback? = null

    constructor(listener: LoadCallback) {
        this.listener = listener
    }

    /**
     * The setter derives adUnitKey as key and title joined by an underscore, e.g. key "k" and
     * title "t" give "k_t"; a null entry yields "null_null" through string templating.
     */
    var adData: SettingsEntry? = null
        set(item) {
            field = item
            adUnitKey = "${item?.key}_${item?.title}"
        }

    var adCallback: AdCallbackListener? = null

    constructor(listener: ShowCallback) {
        adCallback = listener
    }

    var requestTime: Long = 0L
    var shownTime: Long = 0L
    var adUnitKey: String = ""
    /**
     * Flipped by onAdLoaded through getAndSet, which returns the value held before the call.
     */
    val reported = AtomicBoolean(false)
    var viewAction: String = ""
    var placement: String = ""
    var extraInfo: String = ""
    var startListener: StartListener? = null

    /**
     * When the branch runs, the loader is registered under its config key and a LOADED event is
     * reported with the loader's activity flag and the ad's language.
     */
    fun onAdLoaded(loader: BaseLoader) {
        if (reported.getAndSet(true)) {
            LoaderRegistry.loaders.register(loader.getConfig().key, loader)
            reportLoadTime(loader.isActive, true, adData?.language)
        }
    }

    /**
     * The click counter is read, incremented and written back under a key formatted from the ad
     * path, starting from 0 when nothing is stored yet.
     */
    fun reportClick() {
        val inScreenKey = String.format(IntentHelper.decode(""), adData?.path.orEmpty())
        val clickCount = PrefValue(inScreenKey, 0)
        clickCount.set(clickCount.get() + 1)
        val params = linkedMapOf(
            IntentHelper.decode("") to adData?.path,
        )
        // The same parameter map is passed in both map slots, then the show callback is notified.
        EventSender.send(
            adUnitKey,
            AdConfig2.CLICK,
            params,
            params,
            null
        )
        adCallback?.onAdClick()
    }

    /**
     * Sends CLOSE with only the path, then forwards the close to adCallback.
     */
    fun reportClose() {
        val params = linkedMapOf(IntentHelper.decode("") to adData?.path)
        EventSender.send(
            adUnitKey,
            AdConfig2.CLOSE,
            params,
            params,
            null
        )
        adCallback?.onAdClosed()
    }

    /**
     * Only CodedException bumps the persisted error counter; the when below sends ERROR for
     * CodedException and DETAILED_ERROR for CodedDetailException, and any other Throwable sends no
     * event but still reaches listener.onError.
     */
    fun reportError(error: Throwable) {
        if (error is CodedException) {
            val inScreenKey = String.format(IntentHelper.decode(""), adData?.path.orEmpty())
            val errorCount = PrefValue(inScreenKey, 0)
            errorCount.set(errorCount.get() + 1)
        }
        when (error) {
            is CodedException -> EventSender.send(
                adUnitKey,
                AdConfig2.ERROR,
                linkedMapOf(
                    IntentHelper.decode("") to adData?.path,
                    IntentHelper.decode("") to error.code,
                    IntentHelper.decode("") to error.message,
                ),
                linkedMapOf(
                    IntentHelper.decode("") to error.message,
                    IntentHelper.decode("") to 0,
                    IntentHelper.decode("") to adData?.path,
                ),
                null
            )

            is CodedDetailException -> EventSender.send(
                adUnitKey,
                AdConfig2.DETAILED_ERROR,
                linkedMapOf(
                    IntentHelper.decode("") to adData?.path,
                    IntentHelper.decode("") to error.code,
                    IntentHelper.decode("") to error.message,
                ),
                linkedMapOf(
                    IntentHelper.decode("") to error.message,
                    IntentHelper.decode("") to error.detail,
                    IntentHelper.decode("") to adData?.path,
                ),
                null
            )
        }
        listener?.onError(error)
    }

    /**
     * Buckets shownTime minus requestTime: at most 5,000 ms gives one fixed label, above 15,000 ms
     * another, and in between integer division gives whole seconds, e.g. 5,001 ms reports "5" and
     * 12,400 ms reports "12".
     */
    fun reportLoadTime(isActive: Boolean, isActiveResponse: Boolean, lang: String?) {
        // Load time is reported in whole seconds only between 5 and 15 seconds
        val loadTime = shownTime - requestTime
        // A negative difference, such as shownTime left at 0, falls into the first branch.
        val loadTimeValue = when {
            loadTime <= TimeUnit.SECONDS.toMillis(5) -> IntentHelper.decode("")
            loadTime <= TimeUnit.SECONDS.toMillis(15) -> (loadTime / 1000).toString()
            else -> IntentHelper.decode("")
        }
        EventSender.send(
            adUnitKey,
            AdConfig2.LOADED,
            linkedMapOf(
                IntentHelper.decode("") to adData?.path,
                IntentHelper.decode("") to loadTimeValue,
                IntentHelper.decode("") to isActive
            ),
            linkedMapOf(IntentHelper.decode("") to adData?.path),
            null
        )
        // Status goes to listener only; adCallback is not told about loads.
        listener?.onStatus(isActive, isActiveResponse, lang)
    }

    fun reportShowFailure(code: Int, message: String?) {
        adCallback?.onAdShowFailed(code, message)
    }

    /**
     * Fragments get a lifecycle observer holding this tracker and the loader, and ViewGroups get
     * an attach-state listener; any other view type, including null, only skips this step.
     */
    fun trackViewVisibility(view: Any?, isVisible: Boolean, loader: BaseLoader) {
        if (view is Fragment) view.lifecycle.addObserver(
            AdLifecycleObserver(this, loader, view)
        )
        else if (view is ViewGroup) view.addOnAttachStateChangeListener(AttachStateListener(loader))

        val inScreenKey = String.format(IntentHelper.decode(""), adData?.path.orEmpty())
        val impressionCount = PrefValue(inScreenKey, 0)
        impressionCount.set(impressionCount.get() + 1)

        // Time since the ad was shown, grouped into minute ranges
        val elapsed = System.currentTimeMillis() - shownTime
        // When shownTime is unset or elapsed is not positive, the fallback label is used;
        // otherwise the first matching upper bound wins, e.g. 7 minutes (420,000 ms) passes the
        // 5-minute check and lands in the 10-minute branch.
        val shownDuration = IntentHelper.decode(
            if (shownTime > 0L && elapsed > 0L) {
                when {
                    elapsed <= TimeUnit.MINUTES.toMillis(1) -> ""
                    elapsed <= TimeUnit.MINUTES.toMillis(5) -> ""
                    elapsed <= TimeUnit.MINUTES.toMillis(10) -> ""
                    elapsed <= TimeUnit.MINUTES.toMillis(15) -> ""
                    elapsed <= TimeUnit.MINUTES.toMillis(20) -> ""
                    elapsed <= TimeUnit.MINUTES.toMillis(25) -> ""
                    elapsed <= TimeUnit.MINUTES.toMillis(30) -> ""
                    elapsed <= TimeUnit.MINUTES.toMillis(30) -> ""
                    elapsed <= TimeUnit.MINUTES.toMillis(35) -> ""
                    else -> ""
                }
            } else ""
        )
        EventSender.send(
            adUnitKey,
            AdConfig2.IMPRESSION,
            linkedMapOf(
                IntentHelper.decode("") to adData?.path,
                IntentHelper.decode("") to isVisible,
                IntentHelper.decode("") to shownDuration,
                IntentHelper.decode("") to viewAction
            ),
            linkedMapOf(
                IntentHelper.decode("") to adData?.path,
            ),
            null
        )

        // Milestone counting only runs when a global tracker exists; the cast throws
        // ClassCastException if that tracker is not a MilestoneTracker.
        val tracker = AdEventLogger.tracker
        if (tracker != null) {
            val formatType = when (adData?.language) {
                IntentHelper.decode("") -> AdFormatType.PRIMARY
                IntentHelper.decode("") -> AdFormatType.SECONDARY
                IntentHelper.decode("") -> AdFormatType.TERTIARY
                else -> AdFormatType.DEFAULT
            }
            val milestoneTracker = tracker as MilestoneTracker
            // DEFAULT, i.e. any language not matched above, has no counter key, so those
            // impressions are never counted toward milestones.
            val counterKey = when (formatType) {
                AdFormatType.PRIMARY -> IntentHelper.decode("")
                AdFormatType.SECONDARY -> IntentHelper.decode("")
                AdFormatType.TERTIARY -> IntentHelper.decode("")
                else -> null
            }
            if (counterKey != null) {
                val counter = MilestoneCounter(counterKey)
                // Only the first ten impressions of a format are counted and reported
                if (MilestoneTracker.readCount(counter) < 10) {
                    // The count is read, incremented and written back, then read again; e.g. a
                    // stored 3 becomes 4 and the event name is the counter key with "4" appended.
                    val newCount = MilestoneTracker.readCount(counter) + 1
                    SettingValue(counterKey, 0).set(newCount)
                    val count = MilestoneTracker.readCount(counter)
                    // The event is only tracked when the milestone tracker has a client, but the
                    // count is stored either way.
                    if (count in 1..10 && milestoneTracker.client != null)
                        EventTracker.track(counterKey + count, AdConfig2.MILESTONE)
                }
            }
        }

        // The result goes out after all events, whether or not milestone counting ran.
        adCallback?.onResult(isVisible, adData?.language)
    }

    fun reportRevenue(
        code: Int,
        value: Long,
        monetizationType: String?,
        currencyCode: String?,
        networkName: String?
    ) {
        // The raw value is divided by one million, e.g. 2,500 becomes 0.0025, and this figure is
        // used for both the running and the daily sums.
        val adValue = value / 1000000.0
        EventSender.send(
            adUnitKey,
            AdConfig2.REVENUE,
            null,
            null,
            ChartEntry(adValue, currencyCode, adData, code, networkName, monetizationType)
        )

        // Accumulated revenue is stored as raw double bits and reported once it reaches 0.01
        val revenueSum = StoredValue(IntentHelper.decode(""), 0L)
        val currentSum = java.lang.Double.longBitsToDouble(revenueSum.read()) + adValue
        // For example, a stored 0.004 plus 0.007 gives 0.011, so the store is reset to zero and a
        // MILESTONE event carries 0.011; below 0.01 the new sum is written back as raw bits.
        if (currentSum >= 0.01) {
            revenueSum.write(0L)
            EventSender.send(
                adUnitKey,
                AdConfig2.MILESTONE,
                null,
                null,
                ChartEntry(monetizationType, adData, currencyCode, code, networkName, currentSum)
            )
        } else
            revenueSum.write(java.lang.Double.doubleToRawLongBits(currentSum))

        // The daily threshold pass is skipped entirely without a global tracker, and the cast
        // throws if it is not a MilestoneTracker.
        val tracker = AdEventLogger.tracker ?: return
        val milestoneTracker = tracker as MilestoneTracker
        val analyticsVerifier = SettingValue(IntentHelper.decode(""), 0.0f)
        val analyticsTimeVerifier = SettingValue(IntentHelper.decode(""), 0L)
        val storedSum = analyticsVerifier.get()
        // The daily sum starts over when the last update was not today
        val previousSum =
            if (DateUtils.isToday(analyticsTimeVerifier.get())) storedSum
            else 0.0f
        // The stored timestamp is refreshed on every call, so the daily sum resets only on the
        // first revenue of a new day.
        val dailySum = adValue.toFloat() + previousSum
        analyticsVerifier.set(dailySum)
        analyticsTimeVerifier.set(System.currentTimeMillis())
        // Each level's threshold is looked up in the threshold source by a prefixed key; missing
        // or non-positive values are dropped, and kept ones are paired with their 1-based
        // position; an empty result skips the whole chain.
        RevenueLevels.levels
            .mapIndexedNotNull { index, level ->
                ((RevenueThresholds.source.read()[IntentHelper.decode("") + level] as Float?) ?: -1.0f)
                    .takeIf { it > 0f }?.let { (index + 1) to it }
            }
            .toMap()
            .takeIf { it.isNotEmpty() }
            ?.also { IntentHelper.decode(""); it.toString() }
            ?.filter { v ->
                val (_, value) = v
                // A threshold fires only when this call crosses it, e.g. previous 0.8 plus 0.3
                // gives 1.1, so 1.0 fires while 0.5 (already passed) and 2.0 do not.
                previousSum < value && dailySum >= value
            }?.forEach { v ->
                val (i, value) = v
                // Positions 1 to 5 pick an event name; any higher position hits a non-local return
                // that exits reportRevenue, so later entries in the map are not processed either.
                when (i) {
                    1 -> ""
                    2 -> ""
                    3 -> ""
                    4 -> ""
                    5 -> ""
                    else -> return
                }.let {
                    IntentHelper.decode(
                        it
                    )
                }
                    .also { IntentHelper.decode(""); IntentHelper.decode("") }
                    .let { eventName ->
                        if (milestoneTracker.client != null)
                            // The crossed threshold travels as the event's purchase value, and
                            // nothing is sent without a client.
                            EventTracker.track(eventName, AdConfig2.MILESTONE, purchase = DataItem(IntentHelper.decode(""), value.toDouble()))
                    }
            }
    }
}
