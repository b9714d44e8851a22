/*
 * Shows the language picker. The layout is checked and wrapped in a LanguagePickerBinding, the
 * loading panel is themed dark or light, the view model loads the items and receives the record
 * from the intent, an ad is shown, and setup and check coroutines are launched. The confirm button
 * sends action 1 to ClickDispatcher, and back presses are swallowed.
 */
package com.zalvifen.focus.ui.app.language

import com.zalvifen.focus.R
import ads.AdDisplayer
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import base.BindingPageAct
import app.ui.binding.LanguagePickerBinding
import bindings.LoadingBinding
import app.events.ClickDispatcher
import com.airbnb.lottie.LottieAnimationView
import com.zalvifen.focus.ui.app.language.view.LanguageView
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import flow.ExtrasLambda
import app.flow2.LanguageCheckCoroutine
import app.flow2.LanguageSetupCoroutine
import flow.LanguageViewModel
import app.flow2.LoadItemsCoroutine
import flow.ViewModelLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.ToggleHolder
import viewbinding.ViewBindingBase

class LanguagePageAct : BindingPageAct() {
    /**
     * Builds LanguageViewModel lazily from lambda variants 1 and 0 and extras variant 0; the
     * viewModel getter creates it on first read.
     */
    val viewModelLazy = ViewModelLazy(
        LanguageViewModel::class,
        ViewModelLambda(this, 1),
        ViewModelLambda(this, 0),
        ExtrasLambda(this, 0)
    )

    val viewModel: LanguageViewModel
        get() = viewModelLazy.value

    override fun inflateBinding(): ViewBindingBase {
        val view = layoutInflater.inflate(R.layout.activity_language, null, false)
        // missingId is advanced before each lookup so the thrown NullPointerException names the
        // first required view that came back null. The order is confirm button, ads panel, list,
        // then title, so a missing list leaves it at language_view.
        var missingId = R.id.btn_confirm
        val button = c_2.Q(R.id.btn_confirm, view) as AppCompatButton?
        if (button != null) {
            missingId = R.id.layout_ads
            val loadingView = c_2.Q(R.id.layout_ads, view)
            if (loadingView != null) {
                // The animation is looked up inside the ads panel and gets its own throw, because
                // missingId still points at the panel at this point.
                val animationView = c_2.Q(R.id.loading_animation, loadingView) as LottieAnimationView?
                if (animationView == null) {
                    val resourceName = loadingView.resources.getResourceName(R.id.loading_animation)
                    throw NullPointerException(c_2.I("") + resourceName)
                }
                val loadingBinding = LoadingBinding(loadingView as FrameLayout, animationView, 0)
                val languageView = c_2.Q(R.id.language_view, view) as LanguageView?
                if (languageView != null) {
                    // The title view only has to exist; it is not stored in the binding.
                    if ((c_2.Q(R.id.text_title, view) as AppCompatTextView?) != null) {
                        return LanguagePickerBinding(view as ConstraintLayout, button, loadingBinding, languageView)
                    }
                    missingId = R.id.text_title
                } else {
                    missingId = R.id.language_view
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(c_2.I("") + resourceName)
    }

    /**
     * With this override doing nothing, the back key never runs the default handling that would
     * close this screen.
     */
    override fun onBackPressed() {}

    override fun setupNavigateBar() {
    }

    override fun setupClickListeners() {
        binding<LanguagePickerBinding>().button.setOnClickListener(ClickDispatcher(this, SAVE_ACTION))
    }

    override fun startFlows() {
        e_2.k(this).launch(block = LanguageSetupCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun initView() {
        val themeHolder = ToggleHolder.instance
        // The panel background and its animation use the same theme check, so they switch between
        // dark and light together.
        binding<LanguagePickerBinding>().innerBinding.root.setBackgroundResource(
            if (themeHolder.check()) R.drawable.bg_ad_loading_dark
            else R.drawable.bg_ad_loading_light
        )
        binding<LanguagePickerBinding>().innerBinding.animation.setAnimation(
            if (themeHolder.check()) R.raw.loading_dark
            else R.raw.loading_light
        )
        val viewModel = viewModel
        c_2.W(viewModel).launch(block = LoadItemsCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
        // The record extra is assigned to the view model after the item load has already been
        // launched.
        viewModel.record = intent.getParcelableExtra(c_2.I(""))

        // creates the view model if it is not created yet
        this.viewModel
        AdDisplayer.show(c_2.I(""))
        e_2.k(this).launch(block = LanguageCheckCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        private const val SAVE_ACTION = 1
        const val INITIAL_STATE = 0
    }
}
