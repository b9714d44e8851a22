package viewstate

import android.view.View
import app.adlistener.BaseLoader

/** Stops a shown ad's loader when its container leaves the window. */
class AttachStateListener(val loader: BaseLoader) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        loader.onStop()
    }
}
