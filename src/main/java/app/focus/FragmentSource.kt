/*
 * Supplies, by kind, either the hosting activity's default ViewModel provider factory (kind 0) or
 * the fragment itself (any other kind).
 */
package app.focus

import androidx.fragment.app.Fragment

class FragmentSource(private val fragment: Fragment, private val kind: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> return fragment.requireActivity().defaultViewModelProviderFactory
            else -> return fragment
        }
    }
}
