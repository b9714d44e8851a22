/*
 * Shows the progress screen for a PDF split and is laid out like the merge progress screen.
 * readIntentExtras fills SplitViewModel's pendingResult, lastMessage and items from the intent and
 * then launches SplitJobCoroutine. startBackgroundJobs launches the progress and event collectors
 * in lifecycleScope. The view model's animator starts in initView and follows onPause and
 * onResume. The companion start builds the intent for PDFReaderPageAct from savedResult.
 */
package com.zalvifen.focus.ui.func.pdf.split.job

import ads.AdDisplayer
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.zalvifen.focus.R
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import com.zalvifen.focus.ui.select.singleselect.SingleSelectPageAct
import com.bumptech.glide.c_2
import app.ui.binding.ProgressLottieBinding
import app.docs.ActivityStack
import kotlinx.coroutines.launch
import app.data.ParcelableRecord
import app.solrimex.CollectEventsCoroutine
import app.solrimex.CollectProgressCoroutine
import app.solrimex.SplitJobCoroutine
import app.solrimex.SplitViewModel

class SplitPageAct : BaseActivity<ProgressLottieBinding>() {

    companion object {
        const val REQUEST_CODE = 0

        @JvmStatic
        fun start(activity: SplitPageAct) {
            ActivityStack.instance.finishOthers(SingleSelectPageAct::class.java)
            with(activity.viewModel) {
                val intent = c_2.D(PDFReaderPageAct::class.java)
                c_2.d(
                    intent,
                    c_2.I("") to (savedResult),
                    c_2.I("") to 5,
                    c_2.I("") to c_2.I("")
                )
                c_2.y0(intent, activity, true)
            }
        }
    }

    val viewModel by viewModels<SplitViewModel>()

    override fun inflateBinding(): ProgressLottieBinding {
        return (ProgressLottieBinding.inflate(layoutInflater))
    }

    override fun initView() {
        with(binding) {
            with(lottieView) {
                setAnimation(R.raw.anim)
            }

            with(titleText) {
                setText(R.string.split_progress_title)
            }
        }

        with(viewModel) {
            // Unlike the merge screen, the ad is shown here without any extra parameters.
            AdDisplayer.show(c_2.I(""))
            animator.start()
        }
    }

    override fun startBackgroundJobs() {
        lifecycleScope.launch(block = CollectProgressCoroutine(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = CollectEventsCoroutine(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    override fun onResume() {
        super.onResume()
        viewModel.animator.resume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.animator.pause()
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }

    override fun readIntentExtras() {
        with(viewModel) {
            with(intent) {
                if (this != null) {
                    // The extra is read as any Parcelable and narrowed with as?, so a missing
                    // extra or another Parcelable type leaves pendingResult null.
                    pendingResult = getParcelableExtra<Parcelable>(c_2.I("")) as? ParcelableRecord
                    lastMessage = getStringExtra(c_2.I(""))
                    items = getSerializableExtra(c_2.I("")) as? List<*>
                }
            }
        }

        // The job is started last, after the three fields are set, so SplitJobCoroutine begins
        // with them already assigned.
        lifecycleScope.launch(block = SplitJobCoroutine(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    override fun setupListeners() {
    }
}
