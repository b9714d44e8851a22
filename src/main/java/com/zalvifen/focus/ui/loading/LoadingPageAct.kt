/*
 * Shows a loading or saving progress screen. initView reads a source string and a mode from the
 * intent, sets the label, title and ad call by mode, starts the progress and launches
 * LoadingFlowCoroutine. initObserver adds a progress collector and a state observer. The progress
 * pauses and resumes with the activity, and back presses are ignored. openNextPage passes one page
 * class to ActivityStack by mode, and in mode 1 also prepares an intent for PDFReaderPageAct.
 */
package com.zalvifen.focus.ui.loading

import ads.AdDisplayer
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.zalvifen.focus.R
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import com.zalvifen.focus.ui.main.MainPageAct
import com.bumptech.glide.c_2
import m4.AdConfig2
import app.ui.binding.ProgressLottieBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import loading.CollectProgressCoroutine
import loading.LoadingFlowCoroutine
import loading.LoadingViewModel
import loading.ObserveStateCoroutine
import app.docs.ActivityStack
import viewbinding.ViewBindingBase

class LoadingPageAct : BaseActivity<ViewBindingBase>() {

    companion object {
        const val zero = 0

        @JvmStatic
        fun LoadingPageAct.openNextPage() {
            ActivityStack.instance.finishOthers(if (vm.mode == 1) MainPageAct::class.java else PDFReaderPageAct::class.java)
            if (vm.mode == 1) {
                val intent = c_2.D(PDFReaderPageAct::class.java)
                c_2.d(
                    intent,
                    arrayOf<Pair<String, Any?>>(
                        Pair(c_2.I(""), vm.record),
                        Pair(c_2.I(""), 1),
                        Pair(c_2.I(""), c_2.I(""))
                    )
                )
                c_2.y0(intent, this, true)
            }
        }
    }

    @get:JvmName("getViewModel")
    val vm by viewModels<LoadingViewModel>()

    override fun createBinding(): ViewBindingBase =
        ProgressLottieBinding.inflate(layoutInflater)

    override fun initView() {
        vm.apply {
            source = intent.getStringExtra(c_2.I("")) ?: ""
            // A missing extra gives mode 3, which falls into every else branch: the loading
            // message and the ad call that carries the source.
            mode = intent.getIntExtra(c_2.I(""), 3)
            label = c_2.I(
                when (mode) {
                    1 -> ""
                    2 -> ""
                    else -> ""
                }
            )
        }

        val msg =
            getString(if (vm.mode == 1) R.string.message_saving else R.string.message_loading)
        (binding as ProgressLottieBinding).titleText.text = msg

        when (vm.mode) {
            1 -> AdDisplayer.show(c_2.I(""))
            else -> AdDisplayer.show(c_2.I(""), AdConfig2.WITH_SOURCE, mapOf(c_2.I("") to vm.source))
        }

        // The progress starts before the flow coroutine is launched, and onPause and onResume
        // later pause and resume it.
        vm.progress.start()
        lifecycleScope.launch(block = LoadingFlowCoroutine(this@LoadingPageAct, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun initListener() {

    }

    override fun initData() {

    }

    override fun initObserver() {
        lifecycleScope.launch(block = CollectProgressCoroutine(this@LoadingPageAct, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = ObserveStateCoroutine(this@LoadingPageAct, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onPause() {
        super.onPause()
        vm.progress.pause()
    }

    override fun onResume() {
        super.onResume()
        vm.progress.resume()
    }

    /**
     * Leaving out the super call swallows every back press, so the user cannot leave while loading
     * runs.
     */
    override fun onBackPressed() { /** Does nothing when "BACK" pressed. */ }
}
