/*
 * Works as the Application's activity callbacks: every callback is delegated to the wrapped
 * ActivityLifecycleTracker, and the creation and destruction callbacks also keep ActivityStack's
 * list of live activities in step.
 */
package home

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.docs.ActivityStack
import app.tracking.ActivityLifecycleTracker

/** The app's activity callbacks: [ActivityLifecycleTracker]'s tracking, and the open screens kept in [ActivityStack]. */
class ActivityTracker(val mode: Int, private val tracker: ActivityLifecycleTracker = ActivityLifecycleTracker()) :
    Application.ActivityLifecycleCallbacks by tracker {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Pushed before the tracker sees the creation, so the stack already holds the activity
        // during that callback.
        ActivityStack.instance.activities.push(activity)
        tracker.onActivityCreated(activity, bundle)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Removed on destroy, so the stack no longer holds finished activities.
        ActivityStack.instance.activities.remove(activity)
        tracker.onActivityDestroyed(activity)
    }
}
