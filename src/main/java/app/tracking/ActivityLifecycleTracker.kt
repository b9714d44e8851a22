/*
 * Tracks activity lifecycles for analytics. Each created activity may trigger a first-open event
 * and its own launch event. The launcher activity also requests config, runs an optional hook and
 * queues a flush. Started activities are counted so that a flush is queued when the count falls
 * back to zero. Pause and resume are passed on to the Adjust SDK.
 */
package app.tracking

import adconfig.AdConfig2
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.os.Bundle
import annotations.UncountedActivity
import annotations.UnloggedActivity
import app.ads2.EventTracker
import app.config.ConfigGate
import app.filemeta.PreferenceProperty as FileMetaQueries
import com.adjust.sdk.Adjust
import com.bumptech.glide.c_2
import globals.AppGlobals

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    // Started activities that count towards the foreground session
    var startedActivityCount: Int = 0

    var launcherActivityName: String = ""

    /**
     * If looking up the launch intent fails or finds none, launcherActivityName stays empty and
     * the launcher branch in onActivityCreated never matches.
     */
    init {
        try {
            val packageName: String = AppGlobals.context.packageName
            val componentName: ComponentName? =
                AppGlobals.context.packageManager.getLaunchIntentForPackage(packageName)?.component
            launcherActivityName = componentName?.className ?: ""
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        val tracker: EventTracker = EventTracker.instance
        val firstOpenFlag = FileMetaQueries(c_2.I(""), false)
        // The stored flag is set to true before the first-open event fires, so that event is sent
        // once and later creations skip it.
        if (!(firstOpenFlag.getValue() as Boolean)) {
            firstOpenFlag.setValue(true)
            tracker.launchEvent(tracker.firstOpenEventName)
        }
        val activityClass: Class<*> = activity.javaClass
        // An activity carrying both annotations takes the uncounted branch and is still logged.
        if (activityClass.isAnnotationPresent(UncountedActivity::class.java)) {
            tracker.launchEvent(activityClass.name, AdConfig2.UNCOUNTED)
        } else if (!activityClass.isAnnotationPresent(UnloggedActivity::class.java)) {
            tracker.launchEvent(activityClass.name)
        }
        if (launcherActivityName == activityClass.name) {
            ConfigGate.instance.requestConfig(false)
            AppGlobals.onFirstLaunch?.invoke()
            tracker.enqueueFlush()
        }
    }

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) = Unit

    override fun onActivityStarted(activity: Activity) {
        if (activity.javaClass.isAnnotationPresent(UncountedActivity::class.java)) {
            return
        }
        startedActivityCount++
    }

    /**
     * Uncounted activities change neither the start count nor the stop count, but the zero test
     * still runs for them, so stopping one while the count is zero also queues a flush.
     */
    override fun onActivityStopped(activity: Activity) {
        if (!activity.javaClass.isAnnotationPresent(UncountedActivity::class.java)) {
            startedActivityCount--
        }
        if (startedActivityCount == 0) {
            EventTracker.instance.enqueueFlush()
        }
    }
}
