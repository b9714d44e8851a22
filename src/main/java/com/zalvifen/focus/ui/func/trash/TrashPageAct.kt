/*
 * Shows the trash bin screen. initView logs an analytics event that depends on whether the launch
 * came from home, asks PageLoader to fetch with a TrashTaskCallback, and registers a back
 * callback. The header icons and the two cards each get a TrashClickListener with indices 0 to 3.
 * initData attaches the adapter with a SelectionUiUpdater, and initObserver launches a selection
 * job and a trash job before refreshing AppContext. showListDialog opens a confirmation dialog
 * whose confirm action is a DeferredTask holding the given list.
 */
package com.zalvifen.focus.ui.func.trash

import analytics.AnalyticsLogger
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import appstate.AppContext
import base.BaseActivity
import app.debug.TrashTaskCallback
import com.zalvifen.focus.R
import com.bumptech.glide.c_2
import databinding.TrashBinding
import dialog.TrashListDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.loader2.PageLoader
import app.data.ParcelableRecord
import app.datastore.DeferredTask
import app.trash.ui.SelectionObserverJob
import app.trash.ui.SelectionUiUpdater
import app.trash.ui.TrashClickListener
import app.trash.ui.TrashObserverJob
import app.trash.ui.TrashViewModel
import app.trashbin.TrashAdapter
import viewbinding.ViewBindingBase

class TrashPageAct : BaseActivity<ViewBindingBase>() {

    companion object {
        @JvmField
        var extraFromHomeKey = "extra_from_home"

        init {
            extraFromHomeKey = c_2.I("")
        }

        /**
         * Gives static access to the typed binding for code that receives the activity; it throws
         * ClassCastException if createBinding stops returning a TrashBinding.
         */
        @JvmStatic
        fun bindingOf(act: TrashPageAct): TrashBinding = act.binding as TrashBinding

    }

    /**
     * The getter is renamed to getViewModel for Java callers, and the Kotlin name stays vm.
     */
    @get:JvmName("getViewModel")
    val vm by viewModels<TrashViewModel>()
    @JvmField
    val adapter = TrashAdapter()

    @JvmField
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // A back press while selection mode is on only turns the mode off, so it takes two
            // presses to leave: true becomes false, then false finishes. A null or non-Boolean
            // state value makes the cast throw.
            if (!(vm.selectionState.value as Boolean)) finish() else vm.selectionState.value = false
        }
    }

    override fun createBinding(): ViewBindingBase =
        TrashBinding.inflate(layoutInflater)

    override fun initView() {
        AnalyticsLogger.log(
            c_2.I(""),
            c_2.I(if (intent?.getBooleanExtra(extraFromHomeKey, true) == true) "" else "")
        )
        PageLoader.instance.fetch(
            this@TrashPageAct,
            c_2.I(""),
            TrashTaskCallback(this@TrashPageAct, 2),
            linkedMapOf<Any?, Any?>(c_2.I("") to vm.label)
        )
        // The callback is enabled from construction and added without a lifecycle owner, so it
        // takes every back press in place of the default finish.
        onBackPressedDispatcher.addCallback(backCallback)
    }

    override fun initListener() {
        with(binding as TrashBinding) {
            editForm.apply {
                titleText.apply {
                    setTextAppearance(this@TrashPageAct, R.style.AppleFontBold24TextStyle)
                    text = getString(R.string.label_trash_bin_title)
                    isVisible = true
                }

                iconTwo.apply {
                    setImageResource(R.drawable.vector_back)
                    setOnClickListener(
                        TrashClickListener(this@TrashPageAct, 0)
                    )
                    isVisible = true
                }

                // img_rotate here only marks the select mode (no listener): no word; img_more selects, its word is set by TrashStateCollector
                root.findViewById<android.widget.TextView>(R.id.word_img_rotate).text = ""
                iconThree.apply {
                    setImageResource(R.drawable.ic_settings)
                    setOnClickListener(
                        TrashClickListener(this@TrashPageAct, 1)
                    )
                    isVisible = true
                }
            }

            cardPair.apply {
                firstLayout.setOnClickListener(
                    TrashClickListener(this@TrashPageAct, 2)
                )
                secondLayout.setOnClickListener(
                    TrashClickListener(this@TrashPageAct, 3)
                )
            }
        }
    }

    override fun initData() {
        // The selection listener is set before the adapter is attached, so the first bind already
        // reports selection changes to SelectionUiUpdater.
        adapter.selectionListener = SelectionUiUpdater(this@TrashPageAct)
        (binding as TrashBinding).progressList.recyclerView.adapter = adapter
    }

    override fun initObserver() {
        // The two jobs run at the same time in lifecycleScope and are cancelled when the activity
        // is destroyed.
        lifecycleScope.launch(block = SelectionObserverJob(this@TrashPageAct, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = TrashObserverJob(this@TrashPageAct, null) as suspend CoroutineScope.() -> Unit)

        // The refresh comes after both observer jobs are launched.
        AppContext.getInstance().refresh()
    }

    fun showListDialog(list: List<*>, isRestore: Boolean) {
        TrashListDialog().apply {
            // The list goes to the task unchanged. isRestore does not reach the task, so restore
            // and delete confirmations share the same task code, 6.
            confirmAction = DeferredTask(6, this@TrashPageAct, list)

            message = c_2.I(if (isRestore) "" else "")
        }.show(supportFragmentManager)
    }
}
