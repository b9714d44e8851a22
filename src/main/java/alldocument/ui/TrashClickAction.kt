/*
 * Kind 0 navigates CleanerFragment back. Any other kind takes c_2.D's result for TrashPageAct,
 * puts extraFromHomeKey as false, and passes it with the fragment's activity to c_2.y0.
 */
package alldocument.ui

import com.bumptech.glide.c_2
import com.zalvifen.focus.ui.func.trash.TrashPageAct

class TrashClickAction(
    private val fragment: CleanerFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                CleanerFragment.navigateBack(fragment)
            }
            else -> {
                c_2.y0(c_2.D(TrashPageAct::class.java).putExtra(TrashPageAct.extraFromHomeKey, false), fragment.requireActivity(), false)
            }
        }
    }
}
