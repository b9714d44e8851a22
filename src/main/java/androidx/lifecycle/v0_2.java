/*
 * Forwards every activity lifecycle callback, including the pre and post ones, unchanged to one
 * ReportFragment.LifecycleCallbacks held by this object. Once registered with an application, the
 * delegate sees each activity's events in the order the framework delivers them.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Lifecycle event dispatch for API 29+ activities: hands each callback to ReportFragment.LifecycleCallbacks. */
public final class v0_2 implements Application.ActivityLifecycleCallbacks {

    /**
     * One delegate per instance, shared by every callback below.
     */
    private final ReportFragment.LifecycleCallbacks callbacks = new ReportFragment.LifecycleCallbacks();

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        callbacks.onActivityCreated(activity, bundle);
    }

    /**
     * The pre and post callbacks are default methods added to ActivityLifecycleCallbacks in API
     * 29. Older platforms never call them.
     */
    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        callbacks.onActivityPostCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        callbacks.onActivityStarted(activity);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        callbacks.onActivityPostStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        callbacks.onActivityResumed(activity);
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        callbacks.onActivityPostResumed(activity);
    }

    /**
     * Pre-paused comes before the activity's own onPause, and paused comes after it. Both reach
     * the delegate in that order.
     */
    @Override
    public void onActivityPrePaused(Activity activity) {
        callbacks.onActivityPrePaused(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        callbacks.onActivityPaused(activity);
    }

    @Override
    public void onActivityPreStopped(Activity activity) {
        callbacks.onActivityPreStopped(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        callbacks.onActivityStopped(activity);
    }

    /**
     * The bundle is the activity's outgoing saved state, passed to the delegate as it is.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        callbacks.onActivitySaveInstanceState(activity, bundle);
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        callbacks.onActivityPreDestroyed(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        callbacks.onActivityDestroyed(activity);
    }
}
