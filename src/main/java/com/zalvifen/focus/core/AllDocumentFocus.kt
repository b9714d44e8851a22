/*
 * Boots the whole application process in one long onCreate: it sets up theme, locale context, a
 * Room database and a layered AppConfig, then hands values from that config to many singletons for
 * consent, billing, ads, device info, event tracking, attribution and notifications. Most steps
 * read fields of the single config object built near the top, so that object must exist before any
 * consumer is configured. Several one-time steps are guarded by stored preferences, so they run
 * only once per install or until they succeed. The companion object exposes process-wide state
 * that other code reads, and its viewModel is assigned only in the last steps of onCreate.
 */
package com.zalvifen.focus.core

import adevents.AdEventListeners
import adlisteners.AdListeners
import ads.AdsManager
import app.ads2.DeviceInfo
import app.ads2.EventTracker
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import app.GlobalContext
import appcore.AppContext
import appopen.AppOpenLifecycleCallbacks
import appopen.AppOpenLoadListener
import appopen.AppOpenManager
import appopen.AppOpenShowListener
import attribution.AdjustHelper
import attribution.AttributionListener
import billing.BillingHandler
import build.BuildInfo
import callback.PurchaseCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.zalvifen.focus.common.config.room.ConfigDatabase
import com.zalvifen.focus.db.FileMetaRoom
import com.zalvifen.focus.roadmap.FocusMaintainer
import com.zalvifen.focus.roadmap.FocusManager
import com.zalvifen.focus.sdk.receiver.UserPresentReceiver
import com.bumptech.glide.c_2
import com.facebook.FacebookSdk
import com.google.android.gms.tasks.Tasks
import config.AppConfig
import config.ServerConfig
import config.SubscriptionConfig
import app.filemeta.DatabaseHolder
import app.preference.Preference
import engine.ViewerEngine
import java.util.concurrent.Executor
import fetch.ConfigFetcher
import app.service.ForegroundNotifier
import handlers.SdkCallback
import home.ActivityTracker
import app.filelist.FocusLifecycleObserver as AppLifecycleObserver
import home.FileListViewModel
import home.HomeActionHandler
import iap.IapManager
import java.io.IOException
import java.security.MessageDigest
import java.util.Collections
import java.util.concurrent.TimeUnit
import com.zalvifen.focus.core.a0_2
import kotlinx.coroutines.launch
import app.locale.LocaleUtils as LanguageManager
import notification.NotificationFactory
import app.compat.ChannelManager as NotificationManagerWrapper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import plugins.PluginRegistry
import preload.Preloader
import app.preference.Preference as BooleanPref
import prefs.MetaEntry
import privacy.ConsentManager
import purchase.PurchaseManager
import reader.ReaderProvider
import app.receiver.ActionReceiver as SystemEventReceiver
import registry.NotificationRegistry
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings as FetchSettings
import androidx.room.Room
import sdk.util.SdkUtils
import services.EndpointConfig
import services.ServiceLocator
import session.SessionTimer
import app.docs.SettingValue
import settings.dataStore
import startup.StartupTracker
import subs.SubsPlanManager
import theme.ThemeDelegate
import tracking.TrackingConfig
import tracking.TrackingSdk
import trackingcore.ExceptionReporter
import trackingcore.InstanceTask
import trackingcore.ReportTask
import trackingcore.ThrowableFormatter
import trackingcore.TrackingInstance
import viewer.ViewerRegistry

/**
 * Application subclass whose onCreate runs once per process before any activity, service or
 * receiver, so everything assigned here is in place before the first screen uses it.
 */
class AllDocumentFocus : Application() {

    companion object {
        /**
         * Holds the locale-wrapped context assigned in onCreate, not the Application itself;
         * reading it before onCreate runs throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context
        lateinit var viewModel: FileListViewModel

        /**
         * Built lazily from viewModel on first access, so touching it before viewModel is assigned
         * near the end of onCreate throws instead of creating the manager.
         */
        val fileSyncManager: app.sync.FileSyncManager by lazy { app.sync.FileSyncManager(viewModel) }

        @JvmField
        var isSplashShown: Boolean = false

        @JvmField
        var isAdShowing: Boolean = false

        @JvmField
        var isAppInBackground: Boolean = false

        @JvmField
        val companion: AppContext = AppContext(0)

        @JvmField
        var networkReady: Boolean = false

        @JvmField
        var sdkReady: Boolean = false

        @JvmField
        var configLoaded: Boolean = false

        val application: Application
            get() = GlobalContext.application

        /**
         * Both accessors return the same wrapped context and share the lateinit rule of the field
         * they read.
         */
        @JvmStatic
        fun appContext(): Context = context

        @JvmStatic
        fun getAppContext(): Context = context
    }

    override fun onCreate() {
        super.onCreate()
        GlobalContext.application = this

        registerActivityLifecycleCallbacks(ActivityTracker(0))

        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())

        // The data store must be attached before the SettingValue read just below, because that
        // read goes through it.
        SettingValue.dataStore = dataStore

        // The stored boolean picks the night-mode argument: true passes 2 and false passes 1 to
        // ThemeDelegate.
        val darkModeSetting = SettingValue(c_2.I(""), false)
        if (darkModeSetting.save() as Boolean) {
            ThemeDelegate.setNightMode(2)
        } else {
            ThemeDelegate.setNightMode(1)
        }

        // Later steps, including the Room builder and the receiver and WorkManager setup, take
        // this wrapped context rather than the Application.
        AllDocumentFocus.context = LanguageManager.wrapContext(this, null)

        val databaseHolder = DatabaseHolder.instance
        val databaseContext = AllDocumentFocus.context
        val packageName = databaseContext.packageName
        val databaseSuffix = c_2.I("")
        // The database file name is the package name followed by a suffix, so each installed
        // package gets its own file.
        databaseHolder.database = Room.databaseBuilder(
            databaseContext,
            FileMetaRoom::class.java,
            packageName + databaseSuffix
        ).build()

        // The builder is filled first and then passed to the copying constructor; the AppConfig
        // below stores this result as its adUnits.
        val serverConfigBuilder = ServerConfig()
        serverConfigBuilder.primaryUrl = c_2.I("")
        serverConfigBuilder.serverRoot = c_2.I("")
        serverConfigBuilder.trackingRoot = c_2.I("")
        val serverConfig = ServerConfig(serverConfigBuilder)

        val configBuilder = AppConfig()
        configBuilder.appId = c_2.I("")
        configBuilder.appKey = c_2.I("")
        configBuilder.adUnits = serverConfig
        val attributionSecret = c_2.I("")
        configBuilder.secondaryKey = c_2.I("")
        configBuilder.attributionSecret = attributionSecret
        val uid = c_2.I("")
        configBuilder.version = c_2.I("")
        configBuilder.uid = uid
        configBuilder.platform = BuildInfo.platform
        val offlineApiSecret = c_2.I("")
        configBuilder.key = c_2.I("")
        configBuilder.offlineApiSecret = offlineApiSecret
        configBuilder.offlineVersion = c_2.I("")
        val offlineApiKey = c_2.I("")
        configBuilder.permanentKey = c_2.I("")
        configBuilder.offlineApiKey = offlineApiKey
        configBuilder.customUserId = c_2.I("")
        val customUserIdDesc = c_2.I("")
        val attributionApiKey = c_2.I("")
        configBuilder.customUserIdDesc = customUserIdDesc
        configBuilder.attributionApiKey = attributionApiKey
        val emptyValue = ""
        configBuilder.adjustAppToken = ""
        configBuilder.outStore = ""
        configBuilder.inStore = ""
        val debug = BuildInfo.debug
        configBuilder.debugIsOn = debug
        // The 15000 ms server timeout is set only in debug builds; otherwise
        // serverTimeOutMilliseconds keeps whatever AppConfig defaults to, and the session timer
        // later reads that value.
        if (debug) {
            configBuilder.serverTimeOutMilliseconds = TimeUnit.MILLISECONDS.toMillis(15000L)
        }
        val config = AppConfig(configBuilder)

        // Maps each subscription product id (weekly, monthly, yearly) to a pair of strings; a
        // repeated product id would overwrite the earlier pair.
        val plansBuilder = androidx.work.g_2(0)
        plansBuilder.a.put(SubsPlanManager.WEEKLY.productId, Pair(c_2.I(""), c_2.I("")))
        plansBuilder.a.put(SubsPlanManager.MONTHLY.productId, Pair(c_2.I(""), c_2.I("")))
        plansBuilder.a.put(SubsPlanManager.YEARLY.productId, Pair(c_2.I(""), c_2.I("")))
        val subscriptionConfig = SubscriptionConfig(plansBuilder)

        val actionHandler = HomeActionHandler()
        val readerProvider = ReaderProvider()
        ViewerRegistry.actionHandler = actionHandler
        ViewerRegistry.readerProvider = readerProvider

        // The engine takes the provider from the registry just assigned, so the registry must be
        // filled before init runs.
        val viewerEngine = ViewerEngine.instance
        viewerEngine.readerProvider = ViewerRegistry.readerProvider
        viewerEngine.init()

        // Flag 2 is ContextCompat.RECEIVER_EXPORTED, which lets broadcasts from other apps and the
        // system reach this receiver.
        ContextCompat.registerReceiver(
            this,
            UserPresentReceiver(),
            IntentFilter(c_2.I("")),
            2
        )

        val consentListener = AdEventListeners.CONSENT
        val globalListener = AdEventListeners.GLOBAL

        GlobalContext.application = this
        GlobalContext.environment = config.adUnits.environment

        // Copies ten config values into the SdkUtils slots one by one; the order of the slots does
        // not follow the order in which the config fields were set.
        SdkUtils.text1 = config.appId
        SdkUtils.text2 = config.appKey
        SdkUtils.text3 = config.permanentKey
        SdkUtils.text4 = config.secondaryKey
        SdkUtils.text5 = config.offlineApiKey
        SdkUtils.text6 = config.offlineApiSecret
        SdkUtils.text7 = config.customUserIdDesc
        SdkUtils.text8 = config.customUserId
        SdkUtils.text9 = config.inStore
        SdkUtils.text10 = config.outStore

        // Platform and listener are assigned here, before consentManager.refresh further down,
        // which depends on them.
        val consentManager = ConsentManager.instance
        consentManager.platform = config.platform
        consentManager.listener = consentListener

        // Copy the manifest meta-data into the config database once
        val metaSaved = BooleanPref(c_2.I(""), false)
        // Every key and value in the meta-data map is cast to String, so a non-String entry throws
        // here. If the insert fails, saved stays false and the copy is tried again on the next
        // launch.
        if (!metaSaved.read()) {
            val application = GlobalContext.application
            val metaData = a0_2.c(application)
            val entries = ArrayList<MetaEntry>()
            for (entry in metaData.entries) {
                entries.add(MetaEntry(entry.key as String, entry.value as String))
            }
            val database = ConfigDatabase.instance
            var saved = false
            try {
                database.configDao.insertAll(entries)
                saved = true
            } catch (e: Throwable) {
            }
            metaSaved.save(saved)
        }

        try {
            // A 3600 second minimum fetch interval means remote values are fetched from the server
            // at most once an hour. The defaults come from the same map copied into the config
            // database above. Failures are only printed, so startup goes on.
            val settingsBuilder = FetchSettings.Builder()
            settingsBuilder.setMinimumFetchIntervalInSeconds(3600L)
            val fetchSettings = settingsBuilder.build()
            val remoteConfig: RemoteConfig = RemoteConfig.getInstance()
            val defaults = a0_2.c(GlobalContext.application)
            remoteConfig.setDefaultsAsync(defaults)
            remoteConfig.setConfigSettingsAsync(fetchSettings)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        consentManager.refresh(false)

        // Each of the store, fetch and product keys is run through ConsentManager.resolveKey
        // before use, which ties these calls to the consent setup done above.
        val iapManager = IapManager.instance
        iapManager.storeKey = config.adUnits.storeKey
        iapManager.debug = config.debugIsOn
        val storeKey = iapManager.storeKey
        // The raw key is read back from iapManager after it is assigned, so the value passed to
        // start is what the manager now holds.
        iapManager.start(ConsentManager.resolveKey(storeKey))

        GlobalContext.eventListener = globalListener

        val billingHandler = BillingHandler(PurchaseCallback())

        val endpointConfig = EndpointConfig.instance
        val adUnits = config.adUnits
        endpointConfig.baseUrl = adUnits.primaryUrl

        val configFetcher = ConfigFetcher.instance
        val fetchKey = adUnits.fetchKey
        configFetcher.fetchKey = fetchKey
        configFetcher.load(ConsentManager.resolveKey(fetchKey))

        val purchaseManager = PurchaseManager.instance
        val productKey = config.adUnits.productKey
        purchaseManager.productKey = productKey
        purchaseManager.subscriptionConfig = subscriptionConfig
        val resolvedProductKey = ConsentManager.resolveKey(productKey)
        c_2.I("")
        // The resolved product key is given to the static prepare before the instance connects,
        // and the subscription plans must be assigned before either call.
        PurchaseManager.prepare(resolvedProductKey)
        purchaseManager.connect(resolvedProductKey)

        val adsManager = AdsManager.instance
        val adsUnits = config.adUnits
        adsManager.interstitialUnitId = adsUnits.interstitialUnitId
        adsManager.bannerUnitId = adsUnits.bannerUnitId
        adsManager.nativeUnitId = adsUnits.nativeUnitId
        adsManager.initialize(true)

        // Each plugin loader gets its own try block, so one loader that throws is printed and
        // skipped while the rest still initialize.
        for (adLoader in PluginRegistry.instance.loaders) {
            try {
                adLoader.init(this, config)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        ServiceLocator.instance.billingHandler = billingHandler

        val appOpenManager = AppOpenManager.instance
        val sessionListener = AdEventListeners.SESSION
        // Both listeners wrap the same AppOpenManager instance and are installed on the shared
        // AdListeners holder.
        val showListener = AppOpenShowListener(appOpenManager)
        val loadListener = AppOpenLoadListener(appOpenManager)
        val adListeners = AdListeners.instance
        adListeners.showListener = showListener
        adListeners.loadListener = loadListener

        val deviceInfo = DeviceInfo.instance
        deviceInfo.appId = config.appId
        deviceInfo.appKey = config.appKey
        // appToken and encryptionKey reuse the app id and app key rather than separate config
        // fields, while clientId and sessionToken start empty.
        deviceInfo.appToken = config.appId
        deviceInfo.encryptionKey = config.appKey
        deviceInfo.clientId = ""
        deviceInfo.sessionToken = ""
        deviceInfo.androidId = Settings.Secure.getString(contentResolver, c_2.I(""))
        app.adlistener.ProviderLambda.START_SYNC.invoke()
        // Derive a stable device id once from the android id and build properties
        if (deviceInfo.deviceIdPref.get().isBlank()) {
            val source: String? = StringBuilder()
                .append(deviceInfo.androidId)
                .append(Build.BRAND)
                .append(Build.BOARD)
                .append(Build.DEVICE)
                .toString()
            val hash: String?
            if (source != null) {
                val digest = MessageDigest.getInstance(c_2.I(""))
                val bytes = source.toByteArray(Charsets.UTF_8)
                val digestBytes = digest.digest(bytes)
                val hexBuilder = StringBuilder(digestBytes.size * 2)
                // toHexString of a negative byte gives eight characters, so the last two are kept:
                // byte -1 gives ffffffff, then 0ffffffff, and ff is kept. A byte from 0 to 15 gets
                // a leading zero: 5 gives 05. Negative bytes also get the zero prefix, but only
                // the last two characters are kept, so the result is the same.
                for (digestByte in digestBytes) {
                    var hex = Integer.toHexString(digestByte.toInt())
                    if (digestByte < 16) {
                        hex = "0" + hex
                    }
                    hexBuilder.append(hex.substring(hex.length - 2))
                }
                hash = hexBuilder.toString()
            } else {
                hash = null
            }
            // With a non-null source the stored id is the lowercase hex digest; the empty fallback
            // only applies when the hash is null.
            deviceInfo.deviceIdPref.set(hash ?: emptyValue)
        }

        try {
            // Flag 128 is PackageManager.GET_META_DATA. If the lookup throws, the version fields
            // keep their previous values.
            val packageInfo: PackageInfo = packageManager.getPackageInfo(getPackageName(), 128)
            deviceInfo.versionCode = packageInfo.versionCode
            deviceInfo.versionName = packageInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var screenSize: String?
        try {
            // Real metrics include system bars, giving a value such as 1080*2400. A missing
            // service or any exception stores null instead.
            val windowManager = getSystemService(c_2.I("")) as WindowManager?
            if (windowManager != null) {
                val metrics = DisplayMetrics()
                windowManager.defaultDisplay.getRealMetrics(metrics)
                screenSize = metrics.widthPixels.toString() + "*" + metrics.heightPixels
            } else {
                screenSize = null
            }
        } catch (e: Exception) {
            screenSize = null
        }
        deviceInfo.screenSize = screenSize

        val eventTracker = EventTracker.instance
        val trackerUnits = config.adUnits
        eventTracker.trackingRoot = trackerUnits.trackingRoot
        eventTracker.serverRoot = trackerUnits.serverRoot
        eventTracker.trackingKey = trackerUnits.trackingKey
        eventTracker.trackingSecret = trackerUnits.trackingSecret
        // The tracker must have its roots and keys before loadConfig and restoreSession run. The
        // Facebook logger is attached only if that SDK has already been initialized elsewhere.
        eventTracker.loadConfig()
        eventTracker.restoreSession()
        if (FacebookSdk.isInitialized()) {
            eventTracker.facebookLogger = com.facebook.appevents.AppEventsLogger.newLogger(GlobalContext.application)
        }

        val firstOpenSent = Preference(c_2.I(""), false)
        val alreadySent = firstOpenSent.read()
        val trackerScope = eventTracker.scope
        // The flag is saved as true before the send is launched, so the first-open event is tried
        // at most once per install even if that send fails.
        if (!alreadySent) {
            firstOpenSent.save(true)
            trackerScope.launch { eventTracker.sendFirstOpen() }
        }
        // The first sync is pushed back by throttleMin minutes: a value of 30 sets nextSyncTime to
        // now plus 1,800,000 ms, and runSync then runs in the tracker's scope.
        val syncDelay = TimeUnit.MINUTES.toMillis(eventTracker.throttleConfig.throttleMin.toLong())
        eventTracker.nextSyncTime = eventTracker.now() + syncDelay
        trackerScope.launch { eventTracker.runSync() }

        val sessionTimer = SessionTimer.instance
        val timeout = config.serverTimeOutMilliseconds
        c_2.I("")
        c_2.I("")
        c_2.I("")
        // The watcher runs in the timer's own scope with the session listener and the server
        // timeout from the config.
        sessionTimer.scope.launch { sessionTimer.watch(sessionListener, timeout) }

        registerActivityLifecycleCallbacks(AppOpenLifecycleCallbacks())

        // Device environment bit mask, computed once
        val deviceFlags = Preference(c_2.I(""), -2)
        // The value -2 means the mask has not been computed yet; -1 is saved when any check
        // throws, so both failure and success are computed only once.
        if (deviceFlags.read() == -2) {
            var flags: Int
            try {
                // Bits are added as follows: 1 when a0_2.g is true, 2 when the SIM state is 0
                // (unknown) or 1 (absent), 4 for a0_2.f and 8 for a0_2.h. Example: g true with no
                // SIM and the others false gives 1 + 2 = 3.
                flags = if (a0_2.g(this)) 1 else 0
                val simState = (getSystemService("phone") as TelephonyManager).simState
                if (simState == 1 || simState == 0) {
                    flags += 2
                }
                if (a0_2.f()) {
                    flags += 4
                }
                if (a0_2.h(this)) {
                    flags += 8
                }
            } catch (e: Exception) {
                e.printStackTrace()
                flags = -1
            }
            c_2.I("")
            c_2.I("")
            deviceFlags.save(flags)
        }

        val trackingApiKey = config.attributionApiKey
        val trackingSecret = config.attributionSecret
        val trackingDebug = config.debugIsOn
        // The tracking SDK is set up only when both the API key and the secret are non-blank.
        if (!trackingApiKey.isBlank() && !trackingSecret.isBlank()) {
            val trackingConfig = TrackingConfig(trackingApiKey, trackingSecret)
            trackingConfig.linkHandler = SdkCallback(2)
            // openUri and the deep-link check read this freshly created Intent, so as written its
            // data and action are null and isOpenedWithDeepLink stays false.
            val launchIntent = Intent()
            val linkCallback = SdkCallback(3)
            if (trackingConfig.fallbackHandler == null) {
                trackingConfig.fallbackHandler = androidx.recyclerview.widget.d_2(2)
            }
            trackingConfig.linkCallback = linkCallback
            trackingConfig.shortLinkTimeoutSec = 10L
            trackingConfig.openUri = launchIntent.data
            if (trackingConfig.openUri != null && "android.intent.action.VIEW" == launchIntent.action) {
                trackingConfig.isOpenedWithDeepLink = true
            }
            if (trackingDebug) {
                trackingConfig.loggingEnabled = true
                trackingConfig.logLevel = 1
            }
            val log = TrackingSdk.log
            try {
                // Whether an instance already existed is captured before it is replaced. A pending
                // deep link is posted to the worker only on such a re-initialization.
                TrackingSdk.wasInitialized = TrackingSdk.instance != null
                val trackingInstance = TrackingInstance.create(this, trackingConfig)
                TrackingSdk.instance = trackingInstance
                if (TrackingSdk.wasInitialized && trackingInstance.state.pendingDeepLink != null) {
                    val task = InstanceTask(trackingInstance, 4)
                    trackingInstance.worker.handler().post(task)
                }
                TrackingSdk.context = applicationContext
                TrackingSdk.extras = trackingConfig.extras
            } catch (e: IOException) {
                log.critical("Failed to init() Singular SDK")
                log.error(ThrowableFormatter.format(e))
                TrackingSdk.instance = null
            } catch (e: RuntimeException) {
                // A RuntimeException is sent to the exception reporter's handler after its queued
                // work is cleared. The instance field is left as it was, and any failure inside
                // the reporting is swallowed.
                try {
                    val reporter = ExceptionReporter.get(TrackingSdk.context, TrackingSdk.extras)
                    val handler = reporter.handler
                    if (handler != null) {
                        val reportTask = ReportTask(3, reporter, e)
                        handler.removeCallbacksAndMessages(null)
                        handler.post(reportTask)
                    }
                } catch (ignored: RuntimeException) {
                }
                log.error(ThrowableFormatter.format(e))
            }
            if (TrackingSdk.instance == null) {
                TrackingSdk.log.error("Singular not initialized. You must call Singular.init() ")
            }
        }

        val adjustHelper = AdjustHelper.instance
        val adjustAppToken = config.adjustAppToken
        val adjustDebug = config.debugIsOn
        val attributionListener = AttributionListener(adjustHelper)
        // Adjust is configured only for a non-blank app token. Debug builds log at WARN, other
        // builds suppress logs, and cost data plus attribution changes go to the helper's
        // listener.
        if (!adjustAppToken.isBlank()) {
            val environment = c_2.I(if (adjustDebug) "" else "")
            val logLevel = if (adjustDebug) LogLevel.WARN else LogLevel.SUPRESS
            val adjustConfig = AdjustConfig(this, adjustAppToken, environment)
            adjustConfig.setLogLevel(logLevel)
            adjustConfig.setNeedsCost(true)
            adjustConfig.setOnAttributionChangedListener(attributionListener)
            Adjust.onCreate(adjustConfig)
        }

        AppOpenManager.register(this)
        Preloader.instance.start()

        val receiverContext = AllDocumentFocus.context
        val filter = IntentFilter()
        filter.addAction(c_2.I(""))
        filter.addAction(c_2.I(""))
        // This receiver listens for two actions, is registered on the wrapped context and is also
        // exported (flag 2).
        ContextCompat.registerReceiver(receiverContext, SystemEventReceiver(), filter, 2)

        // One NotificationFactory is registered with the default registry, and a second one builds
        // the notification for the alive service.
        NotificationRegistry.register(NotificationRegistry.defaultRegistry, NotificationFactory())
        val notification = NotificationFactory().build(false)
        val foregroundNotifier = ForegroundNotifier.instance
        foregroundNotifier.notification = notification
        // The channel id is set only on API 26 and above, where notification channels exist.
        if (Build.VERSION.SDK_INT >= 26) {
            foregroundNotifier.channelId = notification.channelId
        }
        foregroundNotifier.startForeground = 2
        foregroundNotifier.channelManager = NotificationManagerWrapper(GlobalContext.application)
        foregroundNotifier.startAliveService()

        // Double-checked locking: the second null check inside the class lock stops two threads
        // from both creating an AppContext.
        if (AppContext.instance == null) {
            synchronized(AppContext::class.java) {
                if (AppContext.instance == null) {
                    AppContext.instance = AppContext(0)
                }
            }
        }
        val workContext = AllDocumentFocus.context
        try {
            FocusMaintainer.start(workContext)
            val workConfigBuilder = Configuration.Builder()
            workConfigBuilder.setMinimumLoggingLevel(4)
            // WorkManager.initialize throws IllegalStateException if WorkManager is already
            // initialized. That exception lands in this catch, which also skips the periodic
            // enqueue below.
            WorkManager.initialize(workContext, workConfigBuilder.build())
            val constraintsBuilder = Constraints.Builder()
            constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED)
            val constraints = constraintsBuilder.build()
            val workRuntime = WorkManagerImpl.getInstance(workContext)
            // Fifteen minutes is the shortest period WorkManager allows. The work runs only while
            // a network is connected.
            val requestBuilder = PeriodicWorkRequest.Builder(FocusManager::class.java, 15, TimeUnit.MINUTES)
            requestBuilder.setConstraints(constraints)
            val request = requestBuilder.build()
            // KEEP with the fixed unique name leaves an already enqueued periodic request in
            // place, so repeated launches do not stack duplicates.
            WorkContinuationImpl(
                workRuntime,
                "WorkerServiceUnique",
                ExistingWorkPolicy.KEEP,
                Collections.singletonList(request)
            ).enqueue()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Assigning viewModel here makes fileSyncManager usable. The three loads are launched as
        // separate coroutines in the scope c_2.W gives for the view model, so none waits for
        // another.
        viewModel = ViewModelProvider.AndroidViewModelFactory(this).create(FileListViewModel::class.java)
        val fileListViewModel = viewModel
        c_2.W(fileListViewModel).launch { fileListViewModel.loadRecentFiles() }
        c_2.W(fileListViewModel).launch { fileListViewModel.observeFavorites() }
        c_2.W(fileListViewModel).launch { fileListViewModel.scanDocuments() }

        // Reported last, after every step above has run.
        StartupTracker.onAppCreated()
    }
}
