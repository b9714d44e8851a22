package androidx.fragment.app

/** View-model producers of a fragment's activity-scoped view models: odd kinds the store, even kinds the factory. */
class r1_2(private val fragment: Fragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        1, 5, 13, 15, 25, 27 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
