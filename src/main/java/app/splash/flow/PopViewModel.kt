/*
 * Holds text fields, an Int state animated from 0 to 100, and popInfo, which handleIntent fills.
 * init builds the animator with the configured duration and kind-0 listeners, so each frame writes
 * into state; onCleared detaches and cancels it.
 */
package app.splash.flow

import android.animation.ValueAnimator
import androidx.lifecycle.ViewModel
import app.data.ParcelableRecord
import app.docs.SettingValue
import com.bumptech.glide.c_2
import config2.Config
import sharedflow.SharedFlowFactory
import stateflow.MutableStateFactory

/**
 * State for the pop flow: texts, progress animator and [popInfo], which is filled by [handleIntent].
 */

class PopViewModel : ViewModel() {

    @JvmField val animator: ValueAnimator

    @JvmField val state = MutableStateFactory.create<Int>(0)
    var popInfo: ParcelableRecord? = null
    @JvmField var title = ""
    @JvmField var body = ""
    @JvmField var footer = ""
    @JvmField var label = ""
    @JvmField val events = SharedFlowFactory.create<Boolean>(0, 0, 7)

    init {
        val duration = Config.instance.popSettings.animation.durationMs
        title = c_2.I("")
        body = ""
        footer = ""
        label = c_2.I("")
        val anim = ValueAnimator.ofInt(0, 100).apply {
            this.duration = duration
            addUpdateListener(PopAnimatorListener(this@PopViewModel, 0))
            addListener(AnimatorEndListener(this@PopViewModel, 0))
        }
        animator = anim
    }

    override fun onCleared() {
        animator.apply {
            // Listeners are removed before cancel(), so cancelling does not call the
            // AnimatorEndListener on a cleared model.
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
    }

    companion object {
        var popTypeKey = c_2.I("")
        var methodKey = c_2.I("")
        var widgetKey = c_2.I("")
        var widgetIdKey = c_2.I("")
        var popValue = c_2.I("")
        var openValue = c_2.I("")
        var intExtraKey = c_2.I("")
        var stringExtraKey = c_2.I("")

        /**
         * Returns true only when both the SettingValue result and popSettings.enabled are true.
         */
        @JvmStatic fun isPopEnabled(): Boolean {
            val pref = SettingValue(c_2.I(""), true)
            return (pref.save() as Boolean) && Config.instance.popSettings.enabled
        }
    }
}
