package com.zalvifen.focus.ui.app.settings

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import base.BindingPageAct
import bindings.SettingsBinding
import bindings.ToolbarBinding
import com.bumptech.glide.c_2
import app.docs.SettingValue
import flow.ExtrasLambda
import flow.ViewModelLambda
import ui.list.ListAdapter
import app.settings2.ClickHandler
import app.settings2.SettingsClickListener
import app.settings2.SettingsViewModel
import viewbinding.ViewBindingBase

class AppSettingsPageAct : BindingPageAct() {
    var mode: Int = 0
    @JvmField
    var tapCount: Int = 0
    var adapter: ListAdapter? = null
    val viewModelLazy = ViewModelLazy(
        SettingsViewModel::class,
        ViewModelLambda(this, 3),
        ViewModelLambda(this, 2),
        ExtrasLambda(this, 1)
    )

    override fun inflateBinding(): ViewBindingBase {
        val view = layoutInflater.inflate(2131493275, null, false)
        var missingId = 2131297714
        val recycler = c_2.Q(2131297714, view) as RecyclerView?
        if (recycler != null) {
            missingId = 2131297842
            val headerView = c_2.Q(2131297842, view)
            if (headerView != null) {
                val header = ToolbarBinding.bind(headerView)
                val footer = c_2.Q(2131297921, view) as AppCompatTextView?
                if (footer != null) {
                    return SettingsBinding(view as ConstraintLayout, recycler, header, footer)
                }
                missingId = 2131297921
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(c_2.I("") + resourceName)
    }

    override fun setupNavigateBar() {
        adapter = ListAdapter(viewModelLazy.value.state.value as List<*>, 3).apply {
            itemClickCallback = ClickHandler(this@AppSettingsPageAct, INITIAL_STATE)
        }
        binding<SettingsBinding>().recycler.adapter = adapter
    }

    override fun setupClickListeners() {
        with(binding<SettingsBinding>().header) {
            with(iconTwo) {
                visibility = View.VISIBLE
                setImageResource(2131231809)
                setOnClickListener(
                    SettingsClickListener(
                        this@AppSettingsPageAct,
                        0
                    )
                )
            }
            with(titleText) {
                setTextAppearance(this@AppSettingsPageAct, 2131951911)
                setText(2131886984)
            }
        }
        binding<SettingsBinding>().footer.setOnClickListener(
            SettingsClickListener(
                this@AppSettingsPageAct,
                1
            )
        )
    }

    override fun startFlows() {

    }

    override fun initView() {
        with(binding<SettingsBinding>()) {
            header.titleText.text = getString(2131887024)
            footer.text = getString(2131887202, c_2.I(""))
        }
    }

    companion object {
        private const val INITIAL_STATE = 0

        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf()

        // reads the current value of a delegated setting
        @JvmStatic
        fun isEnabled(saveValue: SettingValue): Boolean {
            return saveValue.save() as Boolean
        }
    }
}
