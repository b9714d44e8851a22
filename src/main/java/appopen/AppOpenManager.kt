/*
 * Shows a cached app-open ad when the process comes back to the foreground, and otherwise asks for
 * one to load. The lifecycle callbacks keep currentActivity up to date. isLoading and isShowing,
 * cleared by the load and show listeners, stop a second request or show from starting.
 */
package appopen

import adlisteners.AdListeners
import ads.AdTracker
import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.state.StateStore
import com.bumptech.glide.c_2

/** The app-open ad: loaded ahead, shown on the current activity when the app returns to the foreground. */
class AppOpenManager : DefaultLifecycleObserver {
    var currentActivity: Activity? = null
    var placement: String = c_2.I("")
    var isLoading = false
    var isShowing = false

    fun load() {
        val activity = currentActivity as? FragmentActivity ?: return
        val listener = AdListeners.instance.loadListener ?: return
        // Skips when a load is already running or an ad is already held for the placement.
        if (isLoading || StateStore.instance.getCached(placement, false) != null) return
        isLoading = true
        StateStore.instance.load(activity, placement, listener)
    }

    override fun onStart(owner: LifecycleOwner) {
        val activity = currentActivity ?: return
        if (isShowing) return
        val ad = StateStore.instance.getCached(placement, true)
        val listener = AdListeners.instance.showListener
        if (ad == null || listener == null) {
            load()
            return
        }
        // Set before showing, so a second onStart in the meantime returns early until the show
        // listener clears it.
        isShowing = true
        val tracker = AdTracker(listener)
        tracker.adData = ad.getConfig()
        ad.bindArgs(activity, tracker)
    }

    companion object {
        @JvmStatic
        val instance: AppOpenManager by lazy { AppOpenManager() }

        @JvmStatic
        fun register(application: Application) {
            // The single instance observes the whole process, so onStart fires when the app as a
            // whole returns to the foreground, not once per activity.
            ProcessLifecycleOwner.get().lifecycle.addObserver(instance)
        }
    }
}
