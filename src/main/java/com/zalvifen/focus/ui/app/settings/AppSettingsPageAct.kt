/*
 * Settings screen. The layout is checked and wrapped in a SettingsBinding, the list adapter is
 * built from the view model's state, the toolbar back icon and the footer get
 * SettingsClickListener variants 0 and 1, and the titles and version footer are set. startFlows
 * does nothing.
 */
package com.zalvifen.focus.ui.app.settings

import com.zalvifen.focus.R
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
    /**
     * Stays null until setupNavigateBar builds it.
     */
    var adapter: ListAdapter? = null
    val viewModelLazy = ViewModelLazy(
        SettingsViewModel::class,
        ViewModelLambda(this, 3),
        ViewModelLambda(this, 2),
        ExtrasLambda(this, 1)
    )

    override fun inflateBinding(): ViewBindingBase {
        val view = layoutInflater.inflate(R.layout.activity_app_settings, null, false)
        // missingId follows the lookups so the NullPointerException names the first absent view:
        // recycler first, then the toolbar include, then the footer.
        var missingId = R.id.recycler_settings
        val recycler = c_2.Q(R.id.recycler_settings, view) as RecyclerView?
        if (recycler != null) {
            missingId = R.id.include_toolbar
            val headerView = c_2.Q(R.id.include_toolbar, view)
            if (headerView != null) {
                val header = ToolbarBinding.bind(headerView)
                val footer = c_2.Q(R.id.text_settings_footer, view) as AppCompatTextView?
                if (footer != null) {
                    return SettingsBinding(view as ConstraintLayout, recycler, header, footer)
                }
                missingId = R.id.text_settings_footer
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(c_2.I("") + resourceName)
    }

    override fun setupNavigateBar() {
        // The view model's state value must be a List, or this cast throws ClassCastException;
        // item taps go to ClickHandler variant 0.
        adapter = ListAdapter(viewModelLazy.value.state.value as List<*>, 3).apply {
            itemClickCallback = ClickHandler(this@AppSettingsPageAct, INITIAL_STATE)
        }
        binding<SettingsBinding>().recycler.adapter = adapter
    }

    override fun setupClickListeners() {
        with(binding<SettingsBinding>().header) {
            with(iconTwo) {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_back)
                setOnClickListener(
                    SettingsClickListener(
                        this@AppSettingsPageAct,
                        0
                    )
                )
            }
            // initView also sets this title's text, so whichever of the two runs last decides the
            // title shown.
            with(titleText) {
                setTextAppearance(this@AppSettingsPageAct, R.style.ToolbarTitleText)
                setText(R.string.title_settings)
            }
        }
        // The footer uses SettingsClickListener variant 1, separate from the back icon's variant
        // 0.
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
            header.titleText.text = getString(R.string.title_app_settings)
            footer.text = getString(R.string.format_version, c_2.I(""))
        }
    }

    companion object {
        private const val INITIAL_STATE = 0

        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf()

        // reads the current value of a delegated setting
        @JvmStatic
        fun isEnabled(saveValue: SettingValue): Boolean {
            // The cast throws when save() returns null or a value that is not a Boolean.
            return saveValue.save() as Boolean
        }
    }
}
