/*
 * Lets the user build the list of files to merge before the job starts. The list comes from the
 * intent into MergeSelectViewModel.selectedItems, and SelectAdapter takes that list, with an
 * ItemTouchHelper attached for touch gestures on the rows. Clicks on the header icon, the title
 * and the bottom button all go to MergeSelectClickListener with cases 0, 1 and 2. Results from
 * pickLauncher go to ResultCallback with case 1. Pressing back opens an ActionPromptFragment
 * instead of leaving, and navigateBack and handleSelection are the way to reach the default back
 * handling that the override hides.
 */
package com.zalvifen.focus.ui.func.pdf.merge.select

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import base.BaseActivity
import callbacks.ResultCallback
import com.zalvifen.focus.R
import com.bumptech.glide.c_2
import contracts.ResultContract
import app.ui.binding.ListPanelBinding
import app.files.dialog.ActionPromptFragment
import app.lambda.MultiCaseLambda
import mergeadapter.SelectAdapter
import mergeadapter.SelectTouchCallback
import app.merge.select.MergeSelectClickListener
import app.merge.select.MergeSelectEnabler
import app.merge.select.MergeSelectViewModel
import app.data.ParcelableRecord

class MergeSelectPageAct : BaseActivity<ListPanelBinding>() {

    companion object {
        // Gives callbacks access to the default back handling
        @JvmStatic
        fun navigateBack(activity: MergeSelectPageAct) {
            // This calls the private superOnBackPressed because super.onBackPressed cannot be
            // reached from the companion, and onBackPressed itself only shows the prompt.
            activity.superOnBackPressed()
        }

        /** The back confirmation's name for [navigateBack]. */
        @JvmStatic
        fun handleSelection(activity: MergeSelectPageAct) = navigateBack(activity)

        const val REQUEST_CODE = 0
    }

    val viewModel by viewModels<MergeSelectViewModel>()

    val adapter = SelectAdapter()

    val touchHelper = ItemTouchHelper(SelectTouchCallback())

    /**
     * The launcher is registered in a field initializer because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    val pickLauncher = registerForActivityResult(ResultContract(), ResultCallback(this, 1))

    /**
     * This is the same launcher object as pickLauncher, exposed as a plain Java field.
     */
    @JvmField
    val resultLauncher = pickLauncher

    val itemTouchHelper: ItemTouchHelper get() = touchHelper

    fun selectionAdapter(): SelectAdapter = adapter

    override fun inflateBinding(): ListPanelBinding {
        return ListPanelBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        with(ActionPromptFragment()) {
            // There is no super call here, so back alone never leaves the screen; what happens on
            // confirm is up to MergeSelectEnabler with case 1.
            onConfirm = MergeSelectEnabler(this@MergeSelectPageAct, 1)
            show(supportFragmentManager)
        }
    }

    override fun initView() {
        with(binding) {
            viewModel.trackEvent(c_2.I(""))
            with(itemBinding) {
                with(icon) {
                    setImageResource(R.drawable.emp)
                    visibility = View.VISIBLE
                    setOnClickListener(MergeSelectClickListener(this@MergeSelectPageAct, 0))
                }
                with(titleText) {
                    visibility = View.VISIBLE
                    setText(R.string.label_add_files)
                    setOnClickListener(MergeSelectClickListener(this@MergeSelectPageAct, 1))
                }
                with(subtitleText) {
                    setText(R.string.merge_select_title)
                }
            }
            with(button) {
                visibility = View.VISIBLE
                setText(R.string.merge_select_button)
            }
        }
    }

    override fun readIntentExtras() {
        with(binding) {
            with(viewModel) {
                with(intent) {
                    (getSerializableExtra(c_2.I("")) as? MutableList<ParcelableRecord>)?.apply {
                        // The list is cleared first so a repeated call does not append the
                        // intent's items a second time. When the extra is missing or is not a
                        // MutableList, the existing selection is kept.
                        selectedItems.clear()
                        selectedItems.addAll(this)
                    }
                }
            }

            // The helper is attached before the adapter is set; it acts on whatever adapter the
            // RecyclerView holds.
            touchHelper.attachToRecyclerView(recyclerView)
            with(adapter) {
                checkItemClick = MultiCaseLambda(this@MergeSelectPageAct, 12)
                enableSelect = MergeSelectEnabler(this@MergeSelectPageAct, 0)
                // The adapter's selectedItems is set from the view model, which keeps the
                // selection across configuration changes.
                this.selectedItems = viewModel.selectedItems
                notifyDataSetChanged()
                // The enabler is invoked once, right after it is assigned and after the loaded
                // list is in place.
                enableSelect?.invoke()
            }
            recyclerView.adapter = adapter
        }
    }

    override fun setupListeners() {
        with(binding) {
            with(button) {
                setOnClickListener(MergeSelectClickListener(this@MergeSelectPageAct, 2))
            }
        }
    }

    override fun startBackgroundJobs() {
    }

    private fun superOnBackPressed() {
        super.onBackPressed()
    }
}
