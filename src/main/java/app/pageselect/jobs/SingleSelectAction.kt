/*
 * Builds a value from the record through the activity's view model and passes it, with the
 * activity and false, to c_2.y0; both type branches make the same call.
 */
package app.pageselect.jobs

import com.zalvifen.focus.ui.select.singleselect.SingleSelectPageAct
import app.data.ParcelableRecord

class SingleSelectAction(
    private val activity: SingleSelectPageAct,
    private val record: ParcelableRecord,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> com.bumptech.glide.c_2.y0(activity.viewModel.create(record), activity, false)
            else -> com.bumptech.glide.c_2.y0(activity.viewModel.create(record), activity, false)
        }
    }

}
