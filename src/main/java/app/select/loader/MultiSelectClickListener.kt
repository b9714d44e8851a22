/*
 * Handles both buttons of the merge picker with one listener, switching on the kind fixed at
 * construction. The view model's isLoaded flag decides where the checked paths go.
 */
package app.select.loader

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.c_2
import com.zalvifen.focus.ui.func.pdf.merge.select.MergeSelectPageAct
import com.zalvifen.focus.ui.select.multiselect.MultiSelectPageAct
import kotlinx.coroutines.launch

/** The merge picker's buttons: 0 reloads the file list; 1 goes on with the checked files to the merge order screen. */
class MultiSelectClickListener(private val activity: MultiSelectPageAct, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Launched on the lifecycle scope, so the reload is cancelled if the activity is
            // destroyed.
            0 -> activity.lifecycleScope.launch { MultiSelectLoader(activity).load() }
            else -> {
                // A copy, so later changes to the adapter's selection do not alter the list that
                // is passed on.
                val chosen = ArrayList(activity.adapter.selected)
                // When true, the paths go back to the caller as this picker's result. Otherwise
                // the merge selection screen is started with them.
                if (activity.viewModel.isLoaded) {
                    activity.setResult(Activity.RESULT_OK, c_2.d(Intent(), c_2.I("") to chosen))
                    activity.finish()
                } else {
                    c_2.y0(c_2.d(c_2.D(MergeSelectPageAct::class.java), c_2.I("") to chosen), activity, false)
                }
            }
        }
    }
}
