/*
 * Lets the user choose one PDF and then acts on it according to a SelectionMode read from the
 * launching intent. setupAdapter copies the page index, the loaded flag and the mode into the
 * PdfReaderLauncher view model, and logs an event for three of the modes. startFlows fills the
 * list by running two loading jobs one after the other. openPage chooses the next step by mode.
 * SINGLE_PAGE opens SplitSelectPageAct with the record, EXCLUDE_PAGES shows a password dialog, and
 * DELETE_PAGES shows a confirmation dialog on the document at the record's path.
 */
package com.zalvifen.focus.ui.select.singleselect

import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import m4.AdConfig2
import ads.AdDisplayer as EventLogger
import app.base.ViewBindingActivity
import app.docs.PdfDocumentHolder
import app.events.ClickDispatcher
import app.files.dialog.ConfirmDialog
import app.files.dialog.PasswordInputDialog
import app.lambda.FileActionLambda as DialogResultLambda
import app.lambda.MultiCaseLambda
import app.filelist.LoadTrashCoroutine
import app.pageselect.jobs.LoadSelectablePagesJob
import app.pageselect.jobs.PdfReaderLauncher
import app.pageselect.jobs.SingleSelectDialogCallback
import app.data.ParcelableRecord
import app.select.SelectionMode
import app.ui.binding.ListPanelBinding
import ui.list.ListAdapter
import com.zalvifen.focus.R
import com.zalvifen.focus.core.AllDocumentFocus
import com.zalvifen.focus.ui.func.pdf.split.select.SplitSelectPageAct
import com.bumptech.glide.IntentHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SingleSelectPageAct : ViewBindingActivity() {

    companion object {
        const val defaultMode = 0
    }

    val viewModel: PdfReaderLauncher by viewModels()
    /**
     * The list adapter is created with argument 2, and its clicks are wired in setupAdapter.
     */
    val itemAdapter = ListAdapter(2)

    override fun inflateBinding(): ViewBinding = ListPanelBinding.inflate(layoutInflater)

    override fun initView() {
        with(binding as ListPanelBinding) {
            itemBinding.icon.apply {
                setImageResource(R.drawable.ic_refresh_24)
                // The refresh icon uses ClickDispatcher case 7.
                setOnClickListener(ClickDispatcher(this@SingleSelectPageAct, 7))
                isVisible = true
            }
            itemBinding.title.setText(R.string.choose_a_pdf)
        }
    }

    override fun setupAdapter() {
        viewModel.also { vm ->
            val intent = intent
            // Without an intent, pageIndex, isLoaded and state keep the view model's current
            // values.
            if (intent != null) {
                vm.pageIndex = intent.getIntExtra(IntentHelper.decode(""), 0)
                vm.isLoaded = intent.getBooleanExtra(IntentHelper.decode(""), false)
                val kv = intent.getSerializableExtra(IntentHelper.decode(""))
                // This is a hard cast, so the extra must be present and be a SelectionMode;
                // otherwise the cast throws.
                vm.state = kv as SelectionMode
            }
        }
        // Only SINGLE_PAGE, EXCLUDE_PAGES and DELETE_PAGES map to an event key. Any other mode
        // yields null and no event is logged.
        val eventKey = when (viewModel.state) {
            SelectionMode.SINGLE_PAGE -> ""
            SelectionMode.EXCLUDE_PAGES -> ""
            SelectionMode.DELETE_PAGES -> ""
            else -> null
        }
        if (eventKey != null) {
            val eventName = IntentHelper.decode(eventKey)
            if (TextUtils.isEmpty("")) {
                EventLogger.logEvent(eventName)
            } else {
                EventLogger.logEvent(
                    eventName,
                    AdConfig2.SELECT,
                    mapOf(IntentHelper.decode("") to "")
                )
            }
        }

        // Item clicks go to MultiCaseLambda case 18.
        itemAdapter.setClickListener(MultiCaseLambda(this, 18))
        (binding as ListPanelBinding).recyclerView.adapter = itemAdapter
    }

    override fun setupClickListeners() {
    }

    /**
     * Both jobs are invoked in sequence inside one coroutine, so LoadSelectablePagesJob starts
     * only after LoadTrashCoroutine's suspend body has returned.
     */
    override fun startFlows() {
        lifecycleScope.launch { viewModel.files.collectLatest {} }
        // The store's PDFs (category 1) go to the page store's channel, which the loader reads into the list.
        lifecycleScope.launch {
            (LoadTrashCoroutine(AllDocumentFocus.viewModel, 1, null) as suspend CoroutineScope.() -> Unit).invoke(this)
            (LoadSelectablePagesJob(this@SingleSelectPageAct, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }

    /**
     * A mode outside the three handled cases makes a pick do nothing.
     */
    fun openPage(f: ParcelableRecord) {
        when (viewModel.state) {
            SelectionMode.SINGLE_PAGE -> {
                viewModel
                val intent = IntentHelper.createIntent(SplitSelectPageAct::class.java)
                // The chosen record travels as an intent extra to SplitSelectPageAct.
                IntentHelper.putExtras(intent, IntentHelper.decode("") to f)
                IntentHelper.startActivity(intent, this, false)
            }
            SelectionMode.EXCLUDE_PAGES -> {
                PasswordInputDialog().also { dialog ->
                    dialog.onConfirm = DialogResultLambda(5, f, this, dialog)
                    dialog.show(supportFragmentManager)
                }
            }
            SelectionMode.DELETE_PAGES -> {
                // The document holder is built from f.path before the dialog appears, and the
                // callback receives it together with the dialog, the activity and the record.
                val document = PdfDocumentHolder(f.path)
                ConfirmDialog().also { dialog ->
                    dialog.callback = SingleSelectDialogCallback(document, dialog, this, f)
                    dialog.show(supportFragmentManager)
                }
            }
            else -> {}
        }
    }
}
