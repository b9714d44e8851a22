package flow

import androidx.activity.ComponentActivity

/** ViewModelLazy producer of a screen: even kinds give its default factory, odd kinds its ViewModelStore. */
class ViewModelLambda<T>(private val activity: ComponentActivity, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0, 2, 4 -> activity.defaultViewModelProviderFactory
        else -> activity.viewModelStore
    } as T
}
