package app.debug

import androidx.fragment.app.Fragment
import app.callbacks.Action

class CreationExtrasLambda(
    private val fragment: Fragment,
    private val mode: Int
) : Action {

    fun getDefaultExtras() = fragment.requireActivity().defaultViewModelCreationExtras

    override fun invoke(): Any = getDefaultExtras()
}
