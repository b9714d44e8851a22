/*
 * Tracks the foreground activity for AppOpenManager: started and resumed activities become
 * current, and a destroyed one is cleared.
 */
package appopen

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps the app-open manager's current activity. */
class AppOpenLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        AppOpenManager.instance.currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        AppOpenManager.instance.currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // This identity check matters when activity A is destroyed after B has started. B stays
        // current instead of being set to null.
        if (AppOpenManager.instance.currentActivity === activity) {
            AppOpenManager.instance.currentActivity = null
        }
    }
}
