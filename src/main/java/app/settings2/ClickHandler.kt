/*
 * Dispatches two-argument callbacks by kind. Kind 0 handles taps on app settings items: it opens
 * links and dialogs, toggles dark mode or opens feedback. Kind 1 keeps the split-select page's
 * action button and select-all state in line with the selection counts. Kind 2 hands work to the
 * Facebook SDK executor, and any other kind folds coroutine context elements against a flow
 * collector's context. owner is cast to a different type in each kind, so a mismatched owner
 * throws ClassCastException. The file-level suppressions let this code reach internal
 * kotlinx.coroutines members such as SafeCollector and JobSupport.parentHandle.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "DEPRECATION_ERROR", "TYPEALIAS_EXPANSION_DEPRECATION_ERROR", "OPT_IN_USAGE_ERROR")

package app.settings2

import android.content.Intent
import android.net.Uri
import ads.AdDisplayer
import app.configkeys.ConfigKey
import app.configvalues.ConfigValues
import app.docs.SettingValue
import app.files.dialog.ConfirmDialog
import app.files.dialog.RatingBarFragment
import app.lambda.MultiCaseLambda
import app.settingitem.SettingItem
import app.settingitem.SettingType
import app.ui.binding.SplitSelectPageBinding
import com.zalvifen.focus.core.AllDocumentFocus
import com.zalvifen.focus.ui.app.feedback.FeedbackPageAct
import com.zalvifen.focus.ui.app.settings.AppSettingsPageAct
import com.zalvifen.focus.ui.func.pdf.split.select.SplitSelectPageAct
import com.bumptech.glide.c_2
import com.bumptech.glide.c_2.I
import app.compat.backnav.n0_2
import androidx.appcompat.app.AppCompatDelegate
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.CoroutineContext

// Two-argument callback; kind selects which handler runs.
class ClickHandler(private val owner: Any, private val kind: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
            0 -> {
                val item = p1 as SettingItem
                (p2 as Number).toInt()
                val owner = owner as AppSettingsPageAct
                val vm = owner.viewModelLazy
                // Branches by SettingType ordinal: 0 and 1 open a URL, 2 shows a confirm dialog, 3
                // toggles dark mode, 4 shows a rating dialog and 5 opens the feedback page.
                when (item.type.ordinal) {
                    0, 1 -> {
                        vm.value as SettingsViewModel
                        val keyName: String
                        val fallback: String
                        // PRIMARY_LINK reads one config key and fallback, and the other link type
                        // reads a second pair.
                        if (SettingType.PRIMARY_LINK == item.type) {
                            keyName = I("")
                            fallback = I("")
                        } else {
                            keyName = I("")
                            fallback = I("")
                        }
                        val config = ConfigValues.instance
                        val key = ConfigKey(keyName, "")
                        var url: String
                        // Before config is initialized, a blank value falls back to the fallback
                        // string itself as the URL; after initialization, a blank value is
                        // replaced by looking up the fallback in ConfigValues.
                        if (!config.initialized) {
                            val fetched = ConfigValues.getString(key)
                            url = if (!fetched.isBlank()) fetched else fallback
                        } else {
                            url = ConfigValues.getString(key)
                            if (url.isBlank()) {
                                url = ConfigValues.lookup(fallback)
                            }
                        }
                        val intent = c_2.E(I(""))
                        intent.data = Uri.parse(url)
                        intent.action = I("")
                        // NEW_TASK together with CLEAR_TASK starts the link in a new task that is
                        // cleared of existing activities.
                        c_2.y0(
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),
                            owner,
                            false
                        )
                    }
                    // Confirming runs ConfirmAction, which posts a settings event and recreates
                    // this activity.
                    2 -> ConfirmDialog().also { dialog ->
                        dialog.onConfirm = ConfirmAction(owner)
                    }.showDialog(owner.supportFragmentManager)
                    3 -> {
                        vm.value as SettingsViewModel
                        AdDisplayer.logEvent(I(""))
                        val setting = SettingValue(I(""), false)
                        // Flips the stored value, then reads it back so that the dark mode item's
                        // checked state shows what was actually stored.
                        val wantEnable = !AppSettingsPageAct.isEnabled(setting)
                        setting.update(wantEnable)
                        val viewModel = vm.value as SettingsViewModel
                        val current = AppSettingsPageAct.isEnabled(setting)
                        val darkModeItem = (viewModel.state.value as List<*>)
                            .firstOrNull { (it as SettingItem).type == SettingType.DARK_MODE } as SettingItem?
                        darkModeItem?.checked = current
                        AllDocumentFocus.networkReady = true
                        // 2 is MODE_NIGHT_YES and 1 is MODE_NIGHT_NO, so the app theme follows the
                        // new setting.
                        if (AppSettingsPageAct.isEnabled(setting)) AppCompatDelegate.setDefaultNightMode(2) else AppCompatDelegate.setDefaultNightMode(1)
                    }
                    4 -> RatingBarFragment().also { dialog ->
                        dialog.onRate = MultiCaseLambda(owner, 5)
                    }.showDialog(owner.supportFragmentManager)
                    5 -> c_2.y0(c_2.D(FeedbackPageAct::class.java), owner, false)
                }
                Unit
            }
            1 -> {
                // The action button is enabled for any positive total, and select-all is marked
                // whenever selected equals total, e.g. 3 of 3, which also holds for 0 of 0.
                val selected = (p1 as Number).toInt()
                val total = (p2 as Number).toInt()
                val owner = owner as SplitSelectPageAct
                (owner.requireBinding() as SplitSelectPageBinding).actionButton.isEnabled = total > 0
                (owner.requireBinding() as SplitSelectPageBinding).header.selectAll.isSelected = selected == total
                Unit
            }
            2 -> {
                p1 as String?
                val count = p2 as Int?
                val task = n0_2(19, count, owner as List<*>)
                // Any exception thrown while submitting to the executor is caught and ignored, so
                // this branch still returns Unit.
                try {
                    com.facebook.FacebookSdk.getExecutor().execute(task)
                } catch (e: Exception) {
                }
                Unit
            }
            else -> {
                // Counts context elements matching the collector's context; Int.MIN_VALUE on a mismatch.
                var count = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (owner as SafeCollector<*>).collectContext[key]
                // Elements under the key l9.f_2.w are treated as Jobs and get a parent walk, while
                // every other element must be the very instance held in the collector's context.
                if (key === l9.f_2.w) {
                    val collectJob = collectElement as Job?
                    var job: Job? = element as Job
                    var emissionParentJob: Job? = null
                    // Climbs through ScopeCoroutine parents until it reaches the collector's job
                    // or a job that is not a ScopeCoroutine; a null parent ends the walk with
                    // null.
                    while (job != null) {
                        if (job === collectJob || job !is kotlinx.coroutines.internal.ScopeCoroutine<*>) {
                            emissionParentJob = job
                            break
                        }
                        val parentHandle = (job as JobSupport).parentHandle
                        job = parentHandle?.parent
                    }
                    // Emitting from any job other than the collector's, e.g. a separately launched
                    // coroutine, throws IllegalStateException.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParentJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    // A matching Job adds to the count only when the collector has a job, so when
                    // both are null the count is left unchanged.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
        }
}
