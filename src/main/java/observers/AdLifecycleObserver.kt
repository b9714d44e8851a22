package observers

import ads.AdTracker
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.adlistener.BaseLoader

/** Stops a shown ad's loader when its fragment is destroyed. */
class AdLifecycleObserver(val tracker: AdTracker, val loader: BaseLoader, val fragment: Fragment) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        loader.onStop()
    }
}
