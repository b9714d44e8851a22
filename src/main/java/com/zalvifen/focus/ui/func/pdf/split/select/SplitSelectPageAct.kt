/*
 * Shows the page-selection screen for a PDF split. initView sets up a header with a visible back
 * icon and a help icon, and initListener wires the bottom button; each control gets a
 * SplitClickListener with its own index (0, 1 or 2). initData copies a ParcelableRecord from the
 * launching intent into the view model's selection, and initObserver runs SelectionCollector in
 * lifecycleScope.
 */
package com.zalvifen.focus.ui.func.pdf.split.select

import ads.AdDisplayer
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.zalvifen.focus.R
import com.bumptech.glide.c_2
import databinding.SplitSelectBinding
import kotlinx.coroutines.launch
import app.data.ParcelableRecord
import pdftools.SplitHelper
import splitselect.SelectionCollector
import splitselect.SplitClickListener
import splitselect.SplitViewModel
import viewbinding.ViewBindingBase

class SplitSelectPageAct : BaseActivity<ViewBindingBase>() {

    companion object {
        const val defaultValue = 0
    }

    private lateinit var helper: SplitHelper

    /**
     * The viewModels delegate is lazy, and the view model is scoped to this activity, so it
     * survives configuration changes.
     */
    val viewModel by viewModels<SplitViewModel>()

    override fun createBinding(): ViewBindingBase = SplitSelectBinding.inflate(layoutInflater)

    override fun initView() {
        // Touches the lazy view model so it is created
        viewModel

        AdDisplayer.show(c_2.I(""))

        (binding as SplitSelectBinding).editForm.apply {
            iconTwo.apply {
                isVisible = true
                setImageResource(R.drawable.vector_back)
                // One listener class serves every control, and the integer picks the action: 0 for
                // back, 1 for help, 2 for the bottom button.
                setOnClickListener(
                    SplitClickListener(this@SplitSelectPageAct, 0)
                )
            }
            titleText.apply {
                text = getString(R.string.label_title_split_select)
                setTextAppearance(
                    this@SplitSelectPageAct,
                    R.style.AppleFontBold24TextStyle
                )
            }
            iconSix.apply {
                isVisible = true
                setImageResource(R.drawable.ic_split_select_help)
                setOnClickListener(
                    SplitClickListener(this@SplitSelectPageAct, 1)
                )
            }
        }
    }

    override fun initListener() {
        (binding as SplitSelectBinding).button.setOnClickListener(
            SplitClickListener(this@SplitSelectPageAct, 2)
        )
    }

    override fun initData() {
        viewModel.apply {
            val item = intent.getParcelableExtra<ParcelableRecord>(c_2.I(""))
            // Only a non-null extra is written, so a launch without the record leaves selection
            // holding whatever value it already had.
            item?.let { selection.value = it }
        }
    }

    override fun initObserver() {
        lifecycleScope.launch(block = SelectionCollector(this@SplitSelectPageAct))
    }
}
