package app.lambda

import android.app.Dialog
import androidx.fragment.app.DialogFragment
import app.splash.flow.ShowSplashCoroutine
import com.bumptech.glide.e_2
import com.zalvifen.focus.ui.app.splash.AppSplashPageAct
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/**
 * Callbacks merged into one class; [kind] selects the case: 4 shows the launcher's splash once consent is
 * settled, 7 dismisses a loading dialog, 8 dismisses a dialog fragment, [DEFAULT] does nothing.
 */
class ViewModelStoreProvider(private val target: Any?, private val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            4 -> e_2.k(target as AppSplashPageAct).launch(block = ShowSplashCoroutine(target, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            7 -> (target as Dialog).dismiss()
            8 -> (target as DialogFragment).dismiss()
        }
        return Unit
    }

    companion object {
        @JvmField
        val DEFAULT = ViewModelStoreProvider(null, 0)
    }
}
