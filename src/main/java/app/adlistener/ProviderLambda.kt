/*
 * Gathers many zero-argument providers and actions into one function type, with `id` selecting the
 * behavior. For some ids invoke returns a value: a new Room database, a SharedPreferences file,
 * false, a fresh coroutine scope or the tools list. For the rest it calls invoke2 for its side
 * effects and returns Unit. The companion holds one shared instance per id, plus four aliases that
 * point at existing instances rather than new ids.
 */
package app.adlistener

import com.zalvifen.focus.R
import app.tracking.AnalyticsInitializer
import android.content.Context
import android.content.SharedPreferences
import android.text.format.DateUtils
import appcore.AppComponent
import com.zalvifen.focus.ad.parser.requestlimitconfig.room.RequestDatabase
import com.zalvifen.focus.common.config.room.ConfigDatabase
import com.zalvifen.focus.event.room.EventDatabase
import com.zalvifen.focus.popup.room.PushDataRoom
import common.RequestManager
import contexts.ContextJoin
import androidx.room.Room
import kotlin.jvm.internal.Lambda
import notify.NotificationScheduler
import prefstore.LongPreference
import app.data.room.DailyStatsCoroutine as PushCleanupTask
import remote.RemoteFlag
import runtime.AppContext
import schedule.ScheduleTracker
import scopes.ScopeFactory
import session.SessionHolder
import settings.UiMode
import app.sync.SyncConfig
import app.sync.SyncTask
import tasks.Dispatch
import kotlinx.coroutines.SupervisorJob as ParentTask
import coroutines.CoroutineUtils as Tasks
import tools.ToolItem
import tools.ToolType
import tracking.InteractionTracker

/**
 * Ids outside 0 to 29 still work here: they fall through invoke into invoke2's else branch, which
 * refreshes the repository.
 */
class ProviderLambda(@JvmField val id: Int) : Lambda<Any?>(0), () -> Any? {

    companion object {
        @JvmField val NO_OP = ProviderLambda(0)
        @JvmField val REQUEST_DATABASE = ProviderLambda(1)
        @JvmField val SHARED_PREFERENCES = ProviderLambda(2)
        @JvmField val LOCAL_PREFERENCES = ProviderLambda(3)
        @JvmField val ALWAYS_FALSE = ProviderLambda(4)
        @JvmField val ON_CLOSE = ProviderLambda(5)
        @JvmField val STATE_PREFERENCES = ProviderLambda(6)
        @JvmField val CONFIG_DATABASE = ProviderLambda(7)
        @JvmField val ON_CANCEL = ProviderLambda(8)
        @JvmField val ON_DISMISS = ProviderLambda(9)
        @JvmField val DATA_PREFERENCES = ProviderLambda(10)
        @JvmField val EVENT_DATABASE = ProviderLambda(11)
        @JvmField val PUSH_DATABASE = ProviderLambda(12)
        @JvmField val REFRESH_CONFIG = ProviderLambda(13)
        @JvmField val START_SYNC = ProviderLambda(14)
        @JvmField val DAILY_CHECK = ProviderLambda(15)
        @JvmField val BACKGROUND_SCOPE = ProviderLambda(16)
        @JvmField val TOOL_ITEMS = ProviderLambda(17)
        @JvmField val ON_SKIP = ProviderLambda(18)
        @JvmField val ON_BACK = ProviderLambda(19)
        @JvmField val ON_SHOWN = ProviderLambda(20)
        @JvmField val ON_CLICK = ProviderLambda(21)
        @JvmField val ON_FAILED = ProviderLambda(22)
        @JvmField val ON_LOADED = ProviderLambda(23)
        @JvmField val ON_RETRY = ProviderLambda(24)
        @JvmField val ON_DONE = ProviderLambda(25)
        @JvmField val ON_START = ProviderLambda(26)
        @JvmField val ON_FINISH = ProviderLambda(27)
        @JvmField val ON_OPEN = ProviderLambda(28)
        @JvmField val REFRESH_REPO = ProviderLambda(29)
        /**
         * These four are aliases: instance is id 13, INSTANCE is id 17, DEFAULT_ACTION is id 5 and
         * DATABASE_FACTORY is id 12, so each is the same object as that field.
         */
        @JvmField val instance = REFRESH_CONFIG
        @JvmField val INSTANCE = TOOL_ITEMS
        @JvmField val DEFAULT_ACTION = ON_CLOSE
        @JvmField val DATABASE_FACTORY = PUSH_DATABASE
    }

    /**
     * Ids 2, 3 and 6 each open their own private file, and every other id (10 in practice) uses
     * the last one. The platform caches SharedPreferences per name, so repeated calls return the
     * same object.
     */
    fun getPreferences(): SharedPreferences {
        when (id) {
            2 -> return AppContext.application.getSharedPreferences(com.bumptech.glide.c_2.I(""), Context.MODE_PRIVATE)
            3 -> return AppContext.application.getSharedPreferences(com.bumptech.glide.c_2.I(""), Context.MODE_PRIVATE)
            6 -> return AppContext.application.getSharedPreferences(com.bumptech.glide.c_2.I(""), Context.MODE_PRIVATE)
            else -> return AppContext.application.getSharedPreferences(com.bumptech.glide.c_2.I(""), Context.MODE_PRIVATE)
        }
    }

    /**
     * Ids 1, 7, 11 and 12 build databases, and 2, 3, 6 and 10 return preferences. Id 4 returns
     * false, 16 returns a scope and 17 returns the tool list. Every other id runs invoke2.
     */
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                invoke2()
                return Unit
            }
            1 -> {
                val application = AppContext.application
                // Room's build creates a new database object on every call, so invoking this
                // repeatedly opens separate instances on the same file.
                return Room.databaseBuilder(application, RequestDatabase::class.java, RequestDatabase.databaseName)
                    .build() as RequestDatabase
            }
            2 -> return getPreferences()
            3 -> return getPreferences()
            4 -> return false
            5 -> {
                invoke2()
                return Unit
            }
            6 -> return getPreferences()
            7 -> {
                val application = AppContext.application
                val builder = Room.databaseBuilder(application, ConfigDatabase::class.java, ConfigDatabase.databaseName)
                // Only this database permits main-thread queries; Room otherwise rejects them with
                // IllegalStateException.
                builder.allowMainThreadQueries()
                return builder.build() as ConfigDatabase
            }
            8 -> {
                invoke2()
                return Unit
            }
            9 -> {
                invoke2()
                return Unit
            }
            10 -> return getPreferences()
            11 -> {
                val application = AppContext.application
                // The file name is the package name plus a fixed suffix, so each installed package
                // gets its own event database.
                val name = AppContext.application.packageName + com.bumptech.glide.c_2.I("")
                return Room.databaseBuilder(application, EventDatabase::class.java, name).build() as EventDatabase
            }
            12 -> {
                val context = AppComponent.context()
                val packageName = AppComponent.context().packageName
                val suffix = com.bumptech.glide.c_2.I("")
                return Room.databaseBuilder(context, PushDataRoom::class.java, packageName + suffix)
                    .build() as PushDataRoom
            }
            13, 14, 15 -> {
                invoke2()
                return Unit
            }
            16 -> {
                val dispatcher = Dispatch.background
                val parent = ParentTask(null)
                // The SupervisorJob has no parent, so a failing child does not cancel its siblings
                // and the scope is tied to no outer job. Each call makes a new scope.
                return ScopeFactory.create(ContextJoin.plus(dispatcher, parent))
            }
            17 -> {
                val list = ArrayList<ToolItem>()
                // Only the first item carries a badge, shown when UiMode.current equals 2. The
                // list is rebuilt on every call, so the badge reflects the mode at call time.
                val badgeVisible = UiMode.current == 2
                list.add(ToolItem(R.drawable.ic_tool_highlighted, R.string.setting_dark_mode, ToolType.HIGHLIGHTED, R.drawable.ic_tool_badge, badgeVisible))
                list.add(ToolItem(R.drawable.ic_tool_primary, R.string.setting_privacy_policy, ToolType.PRIMARY))
                list.add(ToolItem(R.drawable.ic_tool_secondary, R.string.setting_terms, ToolType.SECONDARY))
                list.add(ToolItem(R.drawable.ic_tool_feedback, R.string.title_feedback, ToolType.TERTIARY))
                list.add(ToolItem(R.drawable.ic_tool_regular, R.string.setting_rate_us, ToolType.REGULAR))
                list.add(ToolItem(R.drawable.ic_tool_additional, R.string.setting_restart, ToolType.ADDITIONAL))
                return list
            }
            else -> {
                invoke2()
                return Unit
            }
        }
    }

    fun invoke2() {
        when (id) {
            0, 5, 8, 9 -> {}
            13 -> {
                val interaction = InteractionTracker.instance
                val key = interaction.configKey
                val stored = RemoteFlag.getConfigValue(key)
                // Each tracker re-applies remote config only when the fetched value differs from
                // what it already holds, so repeated calls with unchanged config skip that work.
                if (interaction.logLongStrings != stored) {
                    interaction.processConfig(stored)
                }

                val schedule = ScheduleTracker.instance
                val raw = RemoteFlag.getConfigValue(schedule.scheduleKey)
                if (schedule.configSnapshot != raw) {
                    com.bumptech.glide.c_2.I("")
                    ScheduleTracker.getLastRecord(raw)
                    schedule.applyConfig(raw)
                }

                AnalyticsInitializer.initAnalytics(AppContext.application)

                val requests = RequestManager.instance
                requests.reload()
                requests.restore()
                // Notifications are scheduled only when a session exists; without one, the rest of
                // the refresh still runs.
                if (SessionHolder.current != null) {
                    NotificationScheduler.instance.schedule()
                }
            }
            14 -> {
                // Launches the sync on SyncConfig's scope and returns without waiting for it.
                Tasks.launch(SyncConfig.scope, null, SyncTask(null), 3)
                return
            }
            15 -> {
                RemoteFlag.instance.fetch(false)
                AppContext.refreshCallback?.invoke()
                if (SessionHolder.current != null) {
                    // Runs the push data cleanup at most once a day.
                    val lastRun = LongPreference(com.bumptech.glide.c_2.I(""), 0L)
                    // The default 0 is never today, so the first check always runs, and a value
                    // stored yesterday also fails isToday. The time is saved before launching, so
                    // a failed cleanup is not retried until the next day.
                    if (!DateUtils.isToday((lastRun.get() as Number).toLong())) {
                        val now = System.currentTimeMillis()
                        lastRun.set(now)
                        val room = PushDataRoom.instanceLazy.value as PushDataRoom
                        Tasks.launch(room.scope, null, PushCleanupTask(room, null), 3)
                    }
                }
                return
            }
            in 18..28 -> return
            else -> {
                // Reached by id 29 (REFRESH_REPO) and by any forwarded id not listed above.
                AppComponent.repo().refresh()
                return
            }
        }
    }
}
