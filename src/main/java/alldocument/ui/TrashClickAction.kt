package alldocument.ui

import com.zalvifen.focus.ui.func.trash.TrashPageAct

class TrashClickAction(
    private val fragment: CleanerFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.refreshState()
            }
            else -> {
                TrashPageAct.defaultSpec.show(fragment.requireActivity(), false)
            }
        }
    }
}
