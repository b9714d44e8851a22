/*
 * Shows a list for choosing several items. It copies the mode, the loaded flag and an optional
 * item list from the launching intent into MultiSelectViewModel, and it starts a load only when
 * the intent did not mark the data as loaded. MultiSelectAdapter is bound to the recycler view
 * with a selection listener. MultiSelectLoader then runs on lifecycleScope alongside a collector
 * of uiState. The reload icon and the bottom button both use MultiSelectClickListener, with cases
 * 0 and 1.
 */
package com.zalvifen.focus.ui.select.multiselect

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.base.ViewBindingActivity
import app.lambda.MultiCaseLambda
import app.select.adapter.MultiSelectAdapter
import app.select.loader.MultiSelectClickListener
import app.select.loader.MultiSelectLoader
import app.select.loader.MultiSelectViewModel
import app.ui.binding.ListPanelBinding
import com.zalvifen.focus.R
import com.bumptech.glide.IntentHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MultiSelectPageAct : ViewBindingActivity() {

    companion object {
        /**
         * Used as the mode when the intent has no EXTRA_MODE.
         */
        const val defaultMode = 0
    }

    val viewModel: MultiSelectViewModel by viewModels()
    val itemAdapter = MultiSelectAdapter()

    /** The loader's names for the picker's adapter and state. */
    val adapter: MultiSelectAdapter get() = itemAdapter

    fun selectConfig(): MultiSelectViewModel = viewModel

    override fun inflateBinding(): ViewBinding = ListPanelBinding.inflate(layoutInflater)

    override fun initView() = with(binding as ListPanelBinding) {
        itemBinding.icon.apply {
            setImageResource(R.drawable.ic_refresh_24)
            setOnClickListener(MultiSelectClickListener(this@MultiSelectPageAct, 0))
            isVisible = true
            itemBinding.root.findViewById<android.widget.TextView>(R.id.word_img_back).setText(R.string.label_reload)
        }
        itemBinding.title.apply{
            // The title starts with a count of 0 formatted through selected_count.
            text = getString(R.string.selected_count, 0)
        }
        button.isVisible = true
        val selectViewModel = viewModel
        val intent = intent
        // An absent EXTRA_MODE gives mode 0, and an absent EXTRA_LOADED gives false, which
        // triggers the load below.
        selectViewModel.mode = intent.getIntExtra(MultiSelectViewModel.EXTRA_MODE, defaultMode)
        selectViewModel.isLoaded = intent.getBooleanExtra(MultiSelectViewModel.EXTRA_LOADED, false)
        (intent.getSerializableExtra(MultiSelectViewModel.EXTRA_ITEMS) as? List<String>)?.let { items ->
            selectViewModel.items = items
        }
        if (!viewModel.isLoaded) MultiSelectViewModel.load(viewModel, IntentHelper.decode(""))
    }

    override fun setupAdapter() = with(binding as ListPanelBinding) {
        // Case 17 of MultiCaseLambda receives selection changes from the adapter.
        itemAdapter.selectionListener = MultiCaseLambda(this@MultiSelectPageAct, 17)
        recyclerView.adapter = itemAdapter
    }

    override fun setupClickListeners() = with(binding as ListPanelBinding) {
        button.setOnClickListener(MultiSelectClickListener(this@MultiSelectPageAct, 1))
    }

    override fun startFlows() {
        lifecycleScope.launch { viewModel.uiState.collectLatest {} }
        // Runs in lifecycleScope, so the load is cancelled when the activity is destroyed.
        lifecycleScope.launch { MultiSelectLoader(this@MultiSelectPageAct).load() }
    }
}
