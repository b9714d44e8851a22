package app.debug

import app.callbacks.Action
import com.bumptech.glide.c_2
import com.zalvifen.focus.ui.func.trash.TrashPageAct

/** The document list's prompt action: opens the trash screen. */
class TrashActionLambda(
    private val fragment: DocumentListFragment,
    private val kind: Int
) : Action {
    override fun invoke(): Any {
        val activity = fragment.activity ?: return Unit
        c_2.y0(c_2.D(TrashPageAct::class.java), activity, false)
        return Unit
    }
}
