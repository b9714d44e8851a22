package flow

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** ViewModelLazy extras producer of a screen: its default creation extras. */
class ExtrasLambda(private val activity: ComponentActivity, private val kind: Int) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
