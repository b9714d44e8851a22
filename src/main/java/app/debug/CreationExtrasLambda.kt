/*
 * Supplies the host activity's default ViewModel creation extras, read from the fragment's
 * activity on each invoke.
 */
package app.debug

import androidx.fragment.app.Fragment

class CreationExtrasLambda(
    private val fragment: Fragment,
    private val mode: Int
) : () -> Any {

    fun getDefaultExtras() = fragment.requireActivity().defaultViewModelCreationExtras

    override fun invoke(): Any = getDefaultExtras()
}
