package app.ui

import app.focus.SearchFragment
import com.bumptech.glide.c_2
import com.zalvifen.focus.ui.func.trash.TrashPageAct

/** The search page's result banner action: opens the trash screen. */
class BannerClickListener(
    private val fragment: SearchFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity ?: return
        c_2.y0(c_2.D(TrashPageAct::class.java), activity, false)
    }
}
