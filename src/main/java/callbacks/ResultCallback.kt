/*
 * Takes the merge picker's result. On RESULT_OK with a list extra, it replaces the activity's
 * selected items with that list, redraws the adapter and calls enableSelect if it is set. Any
 * other result code, or a missing or non-list extra, leaves the selection unchanged.
 */
package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bumptech.glide.c_2
import com.zalvifen.focus.ui.func.pdf.merge.select.MergeSelectPageAct

/** Takes the merge picker's result: the files checked there become the merge list. */
class ResultCallback(private val activity: MergeSelectPageAct, @Suppress("UNUSED_PARAMETER") kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val chosen = result.data?.getSerializableExtra(c_2.I("")) as? List<*> ?: return
        activity.viewModel.selectedItems.clear()
        activity.viewModel.selectedItems.addAll(chosen)
        activity.adapter.notifyDataSetChanged()
        activity.adapter.enableSelect?.invoke()
    }
}
