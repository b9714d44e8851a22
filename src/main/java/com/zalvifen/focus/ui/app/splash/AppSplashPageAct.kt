/*
 * Splash screen that reads the launch intent into the view model's title, label, body and footer.
 * It logs ad events built from those values, starts a consent info update and, on API 33 and
 * above, requests a permission that is not yet granted. initView also finishes every other tracked
 * activity, setupNavigateBar restarts the prefetch job, and the view model's animator pauses and
 * resumes with the activity. launchNextScreen then picks the next activity from the pop flag and
 * the view model's popInfo.
 */
package com.zalvifen.focus.ui.app.splash

import com.zalvifen.focus.R
import m4.AdConfig2
import ads.AdDisplayer
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ViewModelLazy
import base.BindingPageAct
import bindings.SplashBinding
import app.lambda.ViewModelStoreProvider
import com.zalvifen.focus.ui.app.language.LanguagePageAct
import com.zalvifen.focus.ui.func.office.OfficeViewePageAct
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import com.zalvifen.focus.ui.main.MainPageAct
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import com.google.android.gms.internal.consent_sdk.zza
import app.consent.ConsentEvent
import app.docs.ActivityStack
import consent.ConsentRequest
import debug.DebugSettingsBuilder
import app.data.MimeTypes
import app.data.ResourceHolder
import flags.FeatureFlags
import flow.ExtrasLambda
import flow.ViewModelLambda
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import modes.LaunchMode
import options.ConsentRequestOptions
import permissions.PermissionHolder
import prefetch.PrefetchCoroutine
import prefetch.PrefetchHolder
import app.remote.RemoteConfig
import app.consent.SessionTrackAction
import app.consent.StartTimestamp
import app.splash.flow.CollectFlagCoroutine
import app.splash.flow.CollectProgressCoroutine
import app.splash.flow.PopIntentCoroutine
import app.splash.flow.PopViewModel
import app.splash.flow.ReportIntCoroutine
import app.splash.flow.SplashResultCallback
import theme.ToggleHolder
import app.tracking.AnalyticsInitializer
import viewbinding.ViewBindingBase

@SuppressLint("CustomSplashScreen")
class AppSplashPageAct : BindingPageAct() {
    /**
     * Lazily built PopViewModel using lambda variants 5 and 4 and extras variant 2.
     */
    val viewModelLazy = ViewModelLazy(
        PopViewModel::class,
        ViewModelLambda(this, 5),
        ViewModelLambda(this, 4),
        ExtrasLambda(this, 2)
    )

    val viewModel: PopViewModel
        get() = viewModelLazy.value

    override fun inflateBinding(): ViewBindingBase {
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // missingId tracks the check order logo, progress bar, loading bar, title, status text;
        // the logo and title must exist but are not kept in the binding.
        var missingId = R.id.img_splash_logo
        if ((c_2.Q(R.id.img_splash_logo, view) as AppCompatImageView?) != null) {
            missingId = R.id.progress_splash
            val progressBar = c_2.Q(R.id.progress_splash, view) as ProgressBar?
            if (progressBar != null) {
                missingId = R.id.progress_loading
                val loadingBar = c_2.Q(R.id.progress_loading, view) as ContentLoadingProgressBar?
                if (loadingBar != null) {
                    missingId = R.id.text_splash_title
                    if ((c_2.Q(R.id.text_splash_title, view) as AppCompatTextView?) != null) {
                        missingId = R.id.text_status
                        val statusText = c_2.Q(R.id.text_status, view) as AppCompatTextView?
                        if (statusText != null) {
                            return SplashBinding(view as ConstraintLayout, progressBar, loadingBar, statusText)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(c_2.I("") + resourceName)
    }

    override fun onBackPressed() {}

    override fun setupNavigateBar() {
        val prefetchHolder = PrefetchHolder.instance
        // Cancelling the old job first means the holder references at most one prefetch job,
        // because each call overwrites job.
        prefetchHolder.job?.cancel()
        prefetchHolder.job = prefetchHolder.scope.launch(block = PrefetchCoroutine(prefetchHolder, null))
    }

    override fun setupClickListeners() {}

    override fun startFlows() {
        // The flag and progress collectors are launched as two separate coroutines.
        e_2.k(this).launch(block = CollectFlagCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        e_2.k(this).launch(block = CollectProgressCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onPause() {
        super.onPause()
        // Pausing here and resuming in onResume keeps the view model's animator in step with the
        // activity lifecycle.
        viewModel.animator.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.animator.resume()
    }

    override fun initView() {
        val activityManager = ActivityStack.instance
        // Instances of this class are filtered out, so the current splash is not finished here,
        // but every other tracked activity is.
        activityManager.activities.filterNot {
            it::class.java == AppSplashPageAct::class.java
        }.forEach {
            it.finish()
        }
        val viewModel = viewModel
        val intentData = intent.data
        // The intent goes to PopIntentCoroutine only when it carries data with a type that
        // MimeTypes accepts.
        if (intentData != null && MimeTypes.isSupported(intent.type)) {
            c_2.W(viewModel).launch(block = PopIntentCoroutine(viewModel, intent, null))
        }
        val launchCode = intent.getIntExtra(
            c_2.I(""),
            LaunchMode.DEFAULT.code
        )
        val remoteConfig = RemoteConfig.instance
        // Throws UninitializedPropertyAccessException if the remote labels have not been loaded.
        val labelTable = remoteConfig.labels ?: throw UninitializedPropertyAccessException(c_2.I(""))
        // A launch code missing from the table leaves title null, so the fallback string below is
        // used.
        val labelPair = labelTable.table[launchCode]
        val title = if (labelPair == null) {
            null
        } else {
            // The theme check selects which remote mode string is compared, and the result of that
            // comparison picks the first or second label of the pair.
            val mode = if (ToggleHolder.instance.check()) remoteConfig.primaryMode else remoteConfig.secondaryMode
            if (c_2.I("") == mode) labelPair.first else labelPair.second
        }
        viewModel.title = title ?: c_2.I("")
        viewModel.label = c_2.I(
            if (viewModel.title == c_2.I("") || viewModel.title == c_2.I("")) ""
            else ""
        )

        val modeCode = intent.getIntExtra(
            c_2.I(""),
            LaunchMode.DEFAULT.code
        )
        val reportValue = intent.getIntExtra(PopViewModel.intExtraKey, 0)
        c_2.W(viewModel).launch(block = ReportIntCoroutine(reportValue, null) as suspend CoroutineScope.() -> Unit)
        // Order matters: intent data with the matching type wins over any mode code, so a POP mode
        // with such data still yields methodKey. Without it, POP gives popValue, WIDGET gives
        // widgetKey, and any other code gives openValue.
        viewModel.body = when {
            intentData != null && intent.type == c_2.I("") -> PopViewModel.methodKey
            modeCode == LaunchMode.POP.code -> PopViewModel.popValue
            modeCode == LaunchMode.WIDGET.code -> PopViewModel.widgetKey
            else -> PopViewModel.openValue
        }
        viewModel.footer = c_2.I(
            if (AnalyticsInitializer.hasStoredReferrer()) ""
            else ""
        )

        val sourceExtra = intent.getStringExtra(PopViewModel.stringExtraKey)
        // Only pop and widget launches log this extra event with the source string, which is null
        // when the extra is absent.
        if (viewModel.body == PopViewModel.popValue) {
            AdDisplayer.show(
                c_2.I(""),
                AdConfig2.POP_OPEN,
                linkedMapOf(c_2.I("") to sourceExtra)
            )
        } else if (viewModel.body == PopViewModel.widgetKey) {
            AdDisplayer.show(
                c_2.I(""),
                AdConfig2.POP_OPEN,
                linkedMapOf(c_2.I("") to sourceExtra)
            )
        }

        // This splash start event is logged for every launch, carrying the footer and body just
        // computed.
        AdDisplayer.show(
            c_2.I(""),
            AdConfig2.SPLASH_START,
            linkedMapOf(
                c_2.I("") to viewModel.footer,
                c_2.I("") to viewModel.body
            )
        )
        val startTimestamp = StartTimestamp()
        // isMethodOpen picks the event name below and is also passed to SessionTrackAction.
        val isMethodOpen = c_2.I("") == viewModel.body
        val storeProvider = ViewModelStoreProvider(this, 4)
        AdDisplayer.show(
            c_2.I(if (isMethodOpen) "" else ""),
            AdConfig2.SPLASH_AD
        )
        // The holder carries the consent information as primary and the SessionTrackAction as
        // secondary; the failure callback casts secondary back and reports INFO_UPDATE_FAILED with
        // the form error.
        val consentHolder = ResourceHolder(8, 0)
        consentHolder.secondary = SessionTrackAction(
            isMethodOpen,
            startTimestamp,
            storeProvider
        )
        val debugEnabled = FeatureFlags.enabled
        val adConfigBuilder = ConsentRequestOptions(4)
        // Debug consent settings are added only when the feature flag is on: geography 1 and one
        // hashed device id.
        if (debugEnabled) {
            val settingsBuilder = DebugSettingsBuilder(applicationContext)
            settingsBuilder.geography = 1
            // The secure-settings value is replaced by a constant when it is null or when
            // Build.DEVICE contains the given text.
            val deviceId = Settings.Secure.getString(
                applicationContext.contentResolver, c_2.I("")
            )?.takeIf {
                !Build.DEVICE.contains(c_2.I(""), false)
            } ?: c_2.I("")
            settingsBuilder.deviceHashes.add(
                MessageDigest.getInstance(c_2.I(""))
                    .apply { update(deviceId.toByteArray(Charsets.UTF_8)) }
                    .digest()
                    .let { digest ->
                        BigInteger(1, digest).let {
                            // The digest was read by BigInteger with signum 1 as a non-negative
                            // number, so the formatted text never starts with a minus sign.
                            java.lang.String.format(
                                Locale.US, c_2.I(""),
                                it
                            )
                        }
                    }
            )
            adConfigBuilder.debugSettings = settingsBuilder.build()
        }
        val consentRequestParameters = ConsentRequest(adConfigBuilder)
        // If no consent information object is returned, primary stays null and no update request
        // is made.
        val consentInformation = zza.zza(applicationContext).zzb()
        consentHolder.primary = consentInformation
        consentInformation?.requestConsentInfoUpdate(
            this, consentRequestParameters,
            androidx.fragment.app.f_2(2, consentHolder, this),
            { formError -> (consentHolder.secondary as hg.q_2).h(ConsentEvent.INFO_UPDATE_FAILED, false, formError) }
        )
        val permissionHolder = PermissionHolder.instance
        // permissionBatch stays true below API 33 or when the permission is already granted, so
        // only a missing grant on API 33+ triggers the request.
        var permissionBatch = true
        if (Build.VERSION.SDK_INT >= 33) {
            val permission = c_2.I("")
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionBatch = false
            }
        }
        if (!permissionBatch && Build.VERSION.SDK_INT >= 33) {
            registerForActivityResult(ActivityResultContracts.RequestPermission(), SplashResultCallback()).launch(c_2.I(""))
        }
    }

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Chooses the next screen. With pop enabled it opens LanguagePageAct with popInfo.
         * Otherwise, if popInfo is set, it opens PDFReaderPageAct for file type 1 or
         * OfficeViewePageAct for any other type, passing popInfo, methodKey and the validated MIME
         * type. With no popInfo it opens MainPageAct. For example, popInfo of type 2 with pop
         * disabled opens OfficeViewePageAct.
         */
        @JvmStatic
        fun launchNextScreen(activity: AppSplashPageAct) {
            val viewModel = activity.viewModel
            val intent = if (PopViewModel.isPopEnabled()) {
                c_2.D(LanguagePageAct::class.java).also {
                    c_2.d(
                        it,
                        c_2.I("") to viewModel.popInfo
                    )
                }
            } else {
                val popInfo = viewModel.popInfo
                if (popInfo != null) {
                    c_2.D(
                        if (popInfo.fileType() == 1) PDFReaderPageAct::class.java
                        else OfficeViewePageAct::class.java
                    ).also {
                        c_2.d(
                            it,
                            c_2.I("") to popInfo,
                            c_2.I("") to PopViewModel.methodKey,
                            c_2.I("") to MimeTypes.validate(popInfo.fileType())
                        )
                    }
                } else {
                    c_2.D(MainPageAct::class.java)
                }
            }
            c_2.y0(intent, activity, true)
        }
    }
}
