/*
 * Records app and ad events in a local database and forwards them to Firebase Analytics, the
 * Facebook app-events logger and, for ad revenue, to Singular and Adjust. launchEvent drops
 * blocked names and repeated one-shot events, then runs dispatchEvent on an IO coroutine.
 * dispatchEvent stores a CacheKey row through buildAndSave unless the stage is FACEBOOK or
 * FIREBASE_ONLY, then logs to each service the stage selects. Every 50 stored rows an
 * EventUploader is queued, and runSync drains that queue between throttled periodic sends.
 * loadBlockedEvents and loadConfig fill the blocked list and throttle settings from remote config,
 * using the lateinit keys, which must be set first.
 */
package app.ads2

import android.os.Bundle
import android.os.Handler
import c5.CacheKey
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.zalvifen.focus.event.room.EventDatabase
import com.bumptech.glide.c_2
import com.google.firebase.analytics.FirebaseAnalytics
import event.sync.EventUploader
import app.config.RemoteConfigSource
import java.math.BigDecimal
import java.util.Currency
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import jf.e1_2
import jf.u0_2
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.AdPlatform
import payload.EventPayload as ConfigGate
import m4.AdConfig2
import o1.d0_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.filemeta.PreferenceProperty

class EventTracker {
  lateinit var rawPayload: String
  /**
   * Used as the remote config key in loadBlockedEvents and exposed as serverRoot.
   */
  lateinit var blockedEventsRaw: String
  /**
   * Used as the remote config key in loadConfig and exposed as trackingKey.
   */
  lateinit var configRaw: String
  lateinit var userId: String
  /**
   * Optional: dispatchEvent checks isInitialized and skips Facebook logging when this was never
   * set.
   */
  lateinit var facebookLogger: com.facebook.appevents.AppEventsLogger

  /**
   * Holds EventUploader instances added by enqueueFlush; runSync casts each polled item back to
   * EventUploader.
   */
  val pendingTasks: LinkedBlockingQueue<Any> = LinkedBlockingQueue()
  val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
  /**
   * Counts rows saved since the last flush and is reset to 0 once it reaches 50.
   */
  val eventCounter = AtomicInteger()

  // ====== DB save wrapper ======
  suspend fun saveEvent(event: CacheKey?) {
    // A null event is ignored and nothing is written.
    if (event != null) {
      val dao = (EventDatabase.lazyInstance.value as EventDatabase).getEventDao()
      vh.a_2.f(dao.db as d0_2, v3.c_2(6, dao, event))
    }
  }

  companion object {
    /**
     * INSTANCE and instance refer to the same shared tracker, so all callers share one blocked
     * list, queue and counter.
     */
    @kotlin.jvm.JvmField
    val INSTANCE: EventTracker = EventTrackerHolder.INSTANCE

    @kotlin.jvm.JvmField
    val instance: EventTracker = INSTANCE

    @JvmStatic
    fun launchDefaults(tracker: EventTracker, name: String, stage: AdConfig2, extensions: LinkedHashMap<String, Any?>?, mask: Int) =
      tracker.launchDefaults(name, stage, extensions = extensions)

    /**
     * The purchase is passed as config, so revenue fields are stored and the revenue branches of
     * dispatchEvent run.
     */
    @JvmStatic
    fun track(name: String, stage: AdConfig2 = AdConfig2.DEFAULT, purchase: ConfigGate? = null) =
      INSTANCE.launchEvent(name, stage, config = purchase)
  }

  /**
   * Each alias reads or writes a lateinit field, so reading one before it is set throws
   * UninitializedPropertyAccessException.
   */
  var trackingRoot: String
    get() = rawPayload
    set(value) { rawPayload = value }
  var serverRoot: String
    get() = blockedEventsRaw
    set(value) { blockedEventsRaw = value }
  var trackingKey: String
    get() = configRaw
    set(value) { configRaw = value }
  var trackingSecret: String
    get() = userId
    set(value) { userId = value }
  var appEventsLogger: com.facebook.appevents.AppEventsLogger
    get() = facebookLogger
    set(value) { facebookLogger = value }
  val firstOpenEventName: String = c_2.I("")
  val syncPolicy: Config
    get() = throttleConfig
  /**
   * Setting this back-computes lastSentMillis: with nextAllowedMillis 7,200,000, setting
   * 10,000,000 stores lastSentMillis 2,800,000.
   */
  var nextSyncTime: Long
    get() = lastSentMillis + nextAllowedMillis
    set(value) { lastSentMillis = value - nextAllowedMillis }

  fun now(): Long = System.currentTimeMillis()

  fun restoreSession() = loadBlockedEvents()

  /**
   * Calls dispatchEvent directly, so neither the blocked list nor the one-shot check applies.
   */
  suspend fun sendFirstOpen() = dispatchEvent(firstOpenEventName, AdConfig2.DEFAULT)

  suspend fun trackThrottled() = sendPeriodicEvent()

  fun launchDefaults(name: String, stage: AdConfig2 = AdConfig2.DEFAULT, extensions: LinkedHashMap<String, Any?>? = null) =
    launchEvent(name, stage, customParams = extensions)

  fun logEvent(name: String, stage: AdConfig2 = AdConfig2.DEFAULT, extras: LinkedHashMap<String, Any?>? = null) =
    launchEvent(name, stage, customParams = extras)

  // Sends the periodic event and runs the queued uploads, then waits the sync interval
  suspend fun runSync() {
    // Never returns normally; the loop ends only when the coroutine is cancelled, which makes
    // delay throw.
    while (true) {
      trackThrottled()
      while (true) {
        // poll does not block, so each pass drains only the tasks queued so far; a failing upload
        // is printed and the rest still run.
        val task = pendingTasks.poll() ?: break
        try {
          (task as EventUploader).syncPendingEvents()
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      kotlinx.coroutines.delay(TimeUnit.MINUTES.toMillis(syncPolicy.intervalMinutes))
    }
  }

  // ====== Throttle & blocking ======
  val blockedEvents: MutableList<String> = mutableListOf()
  /**
   * Holds the last text that parsed fully, so an identical fetch is skipped.
   */
  var blockedEventsJson: String = ""

  var configJson: String = ""
  var throttleConfig: Config = Config(120, 30)
  var lastSentMillis: Long = 0
  /**
   * Starts at 120 minutes until loadConfig or a periodic send recalculates it.
   */
  var nextAllowedMillis: Long = TimeUnit.MINUTES.toMillis(120)

  /**
   * Returns a random whole number of minutes in [0, delayMin) as milliseconds: delayMin 30 gives
   * at most 29 minutes, 1,740,000 ms. A zero or negative value returns 0, which also avoids
   * nextInt's rejection of a non-positive bound.
   */
  fun randomDelayMillis(): Long {
    val delay = throttleConfig.delayMin
    if (delay <= 0) return 0
    val seed = System.currentTimeMillis()
    val rnd = Random(seed).nextInt(delay)
    return TimeUnit.MINUTES.toMillis(rnd.toLong())
  }

  fun enqueueFlush() {
    try {
      pendingTasks.add(EventUploader())
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun loadBlockedEvents() {
    val result: String =
            RemoteConfigSource.requestConfig(blockedEventsRaw)
    if (blockedEventsJson == result) return
    // Unparseable text leaves the old list and stored text in place, so the next call parses it
    // again.
    val arr = try {
      JSONArray(result)
    }
    catch (e: Exception) {
      e.printStackTrace();
      return
    }
    try {
      // The list is cleared before refilling; if reading an element throws, the list stays partly
      // filled and blockedEventsJson is not updated.
      blockedEvents.clear()
      for (i in 0 until arr.length()) {
        blockedEvents.add(arr.getString(i))
      }
      blockedEventsJson = result
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun loadConfig() {
    val result: String =
            RemoteConfigSource.requestConfig(configRaw)
    if (configJson == result) return
    try {
      val j = JSONObject(result)
      // Missing keys fall back to 120 and 30, the same values the field starts with.
      throttleConfig = Config(
        j.optInt(c_2.I(""), 120),
        j.optInt(c_2.I(""), 30)
      )
      configJson = result
      // Example: throttleMin 120 and a random 10 minutes give 7,800,000 ms before the next
      // periodic send.
      nextAllowedMillis = TimeUnit.MINUTES.toMillis(throttleConfig.throttleMin.toLong()) + randomDelayMillis()

    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  // Sends the periodic event once the interval (plus random delay) has passed since the last send
  suspend fun sendPeriodicEvent() {
    val eventName = c_2.I("")
    if (blockedEvents.contains(eventName)) {
      return
    }
    // lastSentMillis starts at 0, so the first call after startup passes this check.
    if (System.currentTimeMillis() - lastSentMillis < nextAllowedMillis) {
      return
    }
    // The gap is re-rolled before sending, and lastSentMillis is set only after dispatchEvent
    // returns, so a dispatch that throws leaves the old send time in place.
    nextAllowedMillis = TimeUnit.MINUTES.toMillis(throttleConfig.throttleMin.toLong()) + randomDelayMillis()
    dispatchEvent(eventName, AdConfig2.PERIODIC)
    lastSentMillis = System.currentTimeMillis()
  }

  fun launchEvent(
    name: String,
    stage: AdConfig2 = AdConfig2.DEFAULT,
    once: Boolean = false,
    customParams: LinkedHashMap<String, Any?>? = null,
    tags: LinkedHashMap<String, Any?>? = null,
    config: ConfigGate? = null
  ) {

    // Blocked names return before the one-shot preference is touched, so a later unblocked call
    // can still send once.
    if (blockedEvents.contains(name)) {
      return
    }
    var localOnce = 0

    if (once) {
      // The preference is keyed by the event name; the first call marks it true and continues,
      // later calls return. The mark is written before dispatch, so a failed send still counts as
      // sent.
      var sentBefore by PreferenceProperty(name, false)
      if (sentBefore) {
        localOnce = 1
      } else {
        sentBefore = true
      }
    }

    if (localOnce != 0) {
      return
    }
    // Returns right away; storing and logging happen on the IO scope.
    scope.launch {
      dispatchEvent(name, stage, customParams, tags, config)
    }
  }

  // === Suspend: chỉ lưu DB, không log Firebase/FB/Adjust ===
  suspend fun buildAndSave(
    name: String,
    stage: AdConfig2,
    customParams: LinkedHashMap<String, Any?>?,
    tags: LinkedHashMap<String, Any?>?,
    config: ConfigGate?

  ): Unit {
    val adst: String? = stage.category
    val eventType: String? = stage.eventType

    // The id is passed as 0L, and the stage's category and event type are stored with the row.
    val event: CacheKey = CacheKey(
      0L,
      name,
      adst,
      System.currentTimeMillis(),
      eventType
    )

    var mainParams = JSONObject()
    var serverParams = JSONObject()

    if (customParams != null) {
      var idx = 0

      // The first five params are stored under numbered keys (suffix 1 to 5) without their names;
      // later ones keep their names in the nested object. With 7 entries, 5 are numbered and 2 are
      // nested. Each value is stringified, so null becomes "null".
      for (key in customParams.keys) {

        val value = customParams[key].toString()

        if (idx < 5) {
          mainParams.put(c_2.I("") + (idx + 1), value)

        } else {
          serverParams.put(key, value)
        }

        idx++
      }
    }

    fun mergeTags(t: LinkedHashMap<String, Any?>?) {
      if (t != null) {
        for (e in t.entries) {

          val value = e.value.toString()
          // A tag with the same key as an overflow param replaces its value.
          serverParams.put(e.key, value)
        }
      }
    }
    mergeTags(tags)

    if (serverParams.length() != 0) {
      mainParams.put(c_2.I(""), serverParams)
    }

    // A row with no params stores an empty string, not "{}".
    event.params = if (mainParams.length() == 0) "" else mainParams.toString()

    // Revenue fields are filled only when a config is given.
    if (config != null) {
      event.revenue = config.getValue()
      event.network = config.getNetwork()
      event.currency = config.getCurrency()
      event.precision = config.getPrecision()
      event.adSource = config.getAdSource()
    }

    saveEvent(event)

    // On the 50th save an upload task is queued and the count starts over.
    if (eventCounter.addAndGet(1) >= 50) {
      enqueueFlush()
      eventCounter.set(0)
    }
  }

  // ====== Suspend: lưu DB + log Firebase/FB/Singular/Adjust ======
  suspend fun dispatchEvent(
    name: String,
    stage: AdConfig2,
    customParams: LinkedHashMap<String, Any?>? = null,
    tags: LinkedHashMap<String, Any?>? = null,
    config: ConfigGate? = null
  ) {
    // FACEBOOK and FIREBASE_ONLY stages skip local storage and go straight to logging.
    if (AdConfig2.FACEBOOK !== stage && AdConfig2.FIREBASE_ONLY !== stage) {
      buildAndSave(name, stage, customParams, tags, config)
    }

    // ========== Meta (Facebook) ==========
    if (AdConfig2.AD_REVENUE === stage || AdConfig2.FACEBOOK === stage) {
      // Facebook logging runs only for AD_REVENUE and FACEBOOK stages.
      val bundle = Bundle()

      if (config != null) {
        bundle.putInt(c_2.I(""), 1)
        bundle.putString(c_2.I(""), config.getCurrency())
        bundle.putString(c_2.I(""), c_2.I("") + config.getPlacement() + "_" + config.getId())
        bundle.putString(c_2.I(""), config.getContentType())

        // An unrecognised currency code makes Currency.getInstance throw here, which ends
        // dispatchEvent before Firebase and Adjust are called.
        val currencyObj = Currency.getInstance(config.getCurrency())
        val valueCurrency = config.getEventName()
        // The config's own event name wins unless it is blank.
        val finalCurrency = if (valueCurrency.isBlank()) name else valueCurrency

        if (::facebookLogger.isInitialized) {
          facebookLogger.logEvent(finalCurrency, config.getValue(), bundle)
          val decimal = BigDecimal.valueOf(config.getValue())
          val impl = facebookLogger
          // Purchase log guarded by the Facebook SDK's crash shield
          if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(impl)) {
            try {
              com.facebook.appevents.internal.AutomaticAnalyticsLogger.isImplicitPurchaseLoggingEnabled()
              impl.logPurchase(decimal, currencyObj, bundle)
            } catch (e: Throwable) {
              com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(e, impl)
            }
          }
        }
      }

      // Without a config, only the event name is logged, with an empty bundle.
      if (config == null) {
        if (::facebookLogger.isInitialized) {
          facebookLogger.logEvent(name, bundle)
        }
      }
    }

    // ========== Firebase chính ==========
    val firebaseBundle = Bundle()
    // Unlike the stored row, every custom param is sent under its own key; values of other types,
    // including null, are dropped.
    if (customParams != null) {
      for (entry in customParams.entries) {
        val value = entry.value
        when (value) {
          is String -> firebaseBundle.putString(entry.key, value)
          is Int -> firebaseBundle.putInt(entry.key, value)
          is Long -> firebaseBundle.putLong(entry.key, value)
          is Double -> firebaseBundle.putDouble(entry.key, value)
          is Float -> firebaseBundle.putFloat(entry.key, value)
          is Boolean -> firebaseBundle.putBoolean(entry.key, value)
          else -> {}
        }
      }
    }

    if (config != null) {
      firebaseBundle.putString(c_2.I(""), config.getCurrency())
      firebaseBundle.putDouble(c_2.I(""), config.getValue())
      firebaseBundle.putString(c_2.I(""), config.getNetwork())
      firebaseBundle.putString(c_2.I(""), config.getAdFormat())
    }

    val lname = if (config != null) {
      config.getEventName()
    } else {
      null
    }
    // Uses the same naming rule as the Facebook path: the config's event name unless it is missing
    // or blank.
    val sName = if (lname == null || lname.isBlank()) {
      name
    } else {
      config?.getEventName()!!
    }

    val storedId by PreferenceProperty(c_2.I(""), "")

    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(app.GlobalContext.application)
    // The user id comes from a preference that defaults to "" and is set again on every dispatch.
    analytics.setUserId(storedId)
    analytics.logEvent(sName, firebaseBundle)

    // ========== Singular + Adjust Ad Revenue ==========
    if (AdConfig2.AD_REVENUE === stage) {
      if (config != null) {
        val platform = config.getPlatform()
        val currency = config.getCurrency()
        val value = config.getValue()
        when (platform) {
          // Only the PRIMARY platform reaches Singular; Adjust below gets revenue for every
          // platform.
          AdPlatform.PRIMARY -> {
            val adData = if_.b_2(value, c_2.I(""), currency)
            try {
              val initialized = if (if_.a_2.b == null) {
                if_.a_2.a.e("Singular not initialized. You must call Singular.init() ")
                false
              } else {
                true
              }
              if (initialized) {
                // Revenue is sent only if each key listed in adData.a is present and passes
                // e1_2.h; a JSONException counts as a missing field.
                var complete = true
                for (key in adData.a) {
                  try {
                    if (adData.has(key) && !e1_2.h(adData.get(key).toString())) {
                      continue
                    }
                  } catch (e: JSONException) {
                    // an unreadable field counts as missing
                  }
                  complete = false
                  break
                }
                if (complete) {
                  if_.a_2.a(adData)
                }
              }
            } catch (e: RuntimeException) {
              // On a runtime failure, pending messages on the instance's handler are cleared and a
              // report task is posted; errors while doing so are ignored, and the failure is then
              // logged.
              try {
                val instance = u0_2.b(if_.a_2.d, if_.a_2.e)
                val handler: Handler? = instance.n
                if (handler != null) {
                  val task = jf.o_2(3, instance, e)
                  handler.removeCallbacksAndMessages(null)
                  handler.post(task)
                }
              } catch (e2: RuntimeException) {
                // reporting the failure must not fail itself
              }
              if_.a_2.a.e(e1_2.b(e))
            }
          }
          else -> {}
        }

        // Runs whether or not the Singular step succeeded.
        val placement = config.getPlacement()
        val id = config.getId()
        val revenueValue = config.getValue()
        val revenueCurrency = config.getCurrency()
        val network = config.getNetwork()
        val source = c_2.I(
          when (config.getPlatform()) {
            AdPlatform.PRIMARY -> ""
            else -> ""
          }
        )

        // The source string is chosen by platform; revenue, unit id, placement and network all
        // come from the same config.
        val adjustAdRevenue = AdjustAdRevenue(source)
        adjustAdRevenue.setRevenue(revenueValue, revenueCurrency)
        adjustAdRevenue.setAdRevenueUnit(id)
        adjustAdRevenue.setAdRevenuePlacement(placement)
        adjustAdRevenue.setAdRevenueNetwork(network)
        Adjust.trackAdRevenue(adjustAdRevenue)
      }
    }
  }
}
