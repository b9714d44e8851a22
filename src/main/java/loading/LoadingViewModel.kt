/*
 * Keeps the loading page's state across configuration changes. It holds the source, mode, label
 * and record fields, two keys, a 0-to-100 progress animator and two flows. run signals readiness
 * through readyState, and onCleared tears the animator down.
 */
package loading

import android.animation.ValueAnimator
import androidx.lifecycle.ViewModel
import app.data.ParcelableRecord
import app.splash.flow.AnimatorEndListener
import app.splash.flow.PopAnimatorListener
import com.bumptech.glide.c_2
import config2.Config
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** State of the loading page: its mode, source, record, keys, the progress animator and its flows. */
class LoadingViewModel : ViewModel() {
    @JvmField
    var source: String = ""

    @JvmField
    var mode: Int = 3

    @JvmField
    var label: String = ""

    @JvmField
    var record: ParcelableRecord? = null

    @JvmField
    val pageKey: String = c_2.I("")

    @JvmField
    val cacheKey: String = c_2.I("")

    @JvmField
    val stateFlow: MutableStateFlow<Int> = MutableStateFlow(0)

    @JvmField
    val readyState: MutableSharedFlow<Boolean> = MutableSharedFlow()

    /**
     * Counts from 0 to 100 over the configured animation duration. Both listeners receive this
     * view model, so they can act on its state as progress moves and when it ends.
     */
    @JvmField
    val progress: ValueAnimator = ValueAnimator.ofInt(0, 100).apply {
        duration = Config.instance.settings.animation.duration
        addUpdateListener(PopAnimatorListener(this@LoadingViewModel, 3))
        addListener(AnimatorEndListener(this@LoadingViewModel, 3))
    }

    /** Signals that the page is ready to go on. */
    suspend fun run(arg: Any?) {
        // readyState has no replay or buffer: with no collector the emit returns at once and the
        // signal is lost, and with collectors it suspends until each has received it.
        readyState.emit(true)
    }

    /**
     * Listeners are removed before cancel, so the cancel and end callbacks it triggers on a
     * running animator never reach listeners holding this cleared model.
     */
    override fun onCleared() {
        progress.removeAllUpdateListeners()
        progress.removeAllListeners()
        progress.cancel()
    }
}
