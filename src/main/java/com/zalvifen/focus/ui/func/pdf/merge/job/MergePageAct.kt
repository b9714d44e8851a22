/*
 * Shows a progress screen with a looping Lottie animation while a merge runs in MergeViewModel.
 * readIntentExtras copies the page list and output name from the intent into the view model and
 * then launches MergeFlow. startBackgroundJobs launches CollectMergeState and CollectProgress in
 * lifecycleScope, so both stop when the activity is destroyed. The view model's progressAnimator
 * is started in initView and then follows onPause and onResume. The companion start builds the
 * intent that opens PDFReaderPageAct with the view model's selectedPage.
 */
package com.zalvifen.focus.ui.func.pdf.merge.job

import m4.AdConfig2
import ads.AdDisplayer
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.zalvifen.focus.R
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import com.zalvifen.focus.ui.select.multiselect.MultiSelectPageAct
import com.bumptech.glide.c_2
import app.ui.binding.ProgressLottieBinding
import app.docs.ActivityStack
import kotlinx.coroutines.launch
import app.merge.CollectMergeState
import app.merge.CollectProgress
import app.merge.MergeFlow
import app.merge.MergeViewModel

class MergePageAct : BaseActivity<ProgressLottieBinding>() {

    companion object {
        const val MODE = 0

        @JvmStatic
        fun start(activity: MergePageAct) {
            ActivityStack.instance.finishOthers(MultiSelectPageAct::class.java)

            with(activity.viewModel) {
                // The reader intent carries selectedPage plus the fixed value 4, where
                // SplitPageAct passes 5 in the same position.
                val intent = c_2.D(PDFReaderPageAct::class.java)
                c_2.d(
                    intent,
                    c_2.I("") to selectedPage,
                    c_2.I("") to 4,
                    c_2.I("") to c_2.I("")
                )
                c_2.y0(intent, activity, true)
            }
            c_2.I("")
            c_2.I("")
            activity.viewModel
        }
    }

    /**
     * The animator and merge state live in a ViewModel, so they outlive a configuration change
     * instead of restarting with the activity.
     */
    val viewModel by viewModels<MergeViewModel>()

    override fun inflateBinding(): ProgressLottieBinding {
        return ProgressLottieBinding.inflate(layoutInflater)
    }

    override fun initView() {
        with(binding) {
            with(lottieView) {
                setAnimation(R.raw.ani_2)
            }
            with(titleText) {
                setText(R.string.merge_progress_title)
            }
        }

        with(viewModel) {
            val eventName = c_2.I("")
            // Extra parameters are only attached for a non-empty value
            if (TextUtils.isEmpty("")) {
                AdDisplayer.show(eventName)
            } else {
                AdDisplayer.show(eventName, AdConfig2.WITH_PARAMS, mutableMapOf(c_2.I("") to ""))
            }

            // The animator is started only here; after that, onPause and onResume only pause and
            // resume it.
            progressAnimator.start()
        }
    }

    override fun startBackgroundJobs() {
        lifecycleScope.launch(block = CollectMergeState(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = CollectProgress(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    override fun onResume() {
        super.onResume()
        viewModel.progressAnimator.resume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.progressAnimator.pause()
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }

    override fun readIntentExtras() {
        with(viewModel) {
            with(intent) {
                if (this != null) {
                    // as? yields null when the extra is absent or is not a List, so pages ends up
                    // null instead of the cast throwing.
                    pages = getSerializableExtra(c_2.I("")) as? List<*>
                    mergeName = getStringExtra(c_2.I(""))
                }
            }
        }

        // This launch comes after pages and mergeName are assigned above, so both are already set
        // when MergeFlow starts.
        lifecycleScope.launch(block = MergeFlow(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    override fun setupListeners() {
    }
}
