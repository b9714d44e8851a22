/*
 * Dispatches main-page callback results by the kind fixed at construction. Kind 0 handles a
 * permission result, kinds 1 and 2 forward a boolean to onResult, kind 3 routes a numeric value
 * either to the feedback page or to an external view intent, and any other kind launches the
 * activity's file picker from an IntentSender. Each branch casts p1 to the type it expects, so a
 * mismatched value throws ClassCastException. onResult can also be called directly and branches on
 * the same kind.
 */
package app.main

import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.text.format.DateUtils
import androidx.activity.result.IntentSenderRequest
import app.compat.startAddFileWithIntentSender
import storage.PermissionManager
import app.docs.SettingValue
import permissions.PermissionStatus
import com.zalvifen.focus.ui.app.feedback.FeedbackPageAct
import com.zalvifen.focus.ui.main.MainPageAct
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import kotlinx.coroutines.CoroutineScope

class MainPageHandler(
    private val activity: MainPageAct,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A true result runs the activity's pending adCallback before marking permission
                // granted; MainPageRunner kind 1 sets that callback to start a document scan. On
                // false, state is reset only while PermissionManager still reports no permission.
                if (p1 as Boolean) {
                    activity.run {
                        adCallback.invoke()
                        viewModel.permissionState.value = PermissionStatus.GRANTED
                    }
                } else {
                    if (!PermissionManager.isPermissionGranted(
                            activity
                        )) {
                        activity.run {
                            viewModel.resetState()
                        }
                    }
                }
            }

            1 -> {
                onResult(
                    p1 as Boolean
                )
            }

            2 -> {
                onResult(
                    p1 as Boolean
                )
            }

            3 -> {
                val m = (p1 as Number).toFloat()
                // Values below 4 open the feedback page, so 3.5 goes to feedback and 4.0 takes the
                // other path; that path's startActivity failure, such as
                // ActivityNotFoundException, is caught and printed.
                if (m < 4) {
                    activity.run {
                        c_2.y0(
                            c_2.D(FeedbackPageAct::class.java),
                            this,
                            false
                        )
                    }
                } else {
                    try {
                        activity.run {
                            startActivity(
                                Intent(
                                    c_2.I("")
                                ).apply {
                                    data = Uri.parse(c_2.I(""))
                                }
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                // Covers every kind other than 0 to 3; the picker result goes to the activity's
                // pickFileLauncher callback.
                activity.run {
                    pickFileLauncher.launch(
                        IntentSenderRequest.Builder(
                            p1 as IntentSender
                        ).build()
                    )
                }
            }
        }
    }

    /**
     * Acts only when b is true, so null and false do nothing; kind 1 chooses a startup task, and
     * every other kind starts the add-file flow.
     */
    fun onResult(
        b: Boolean?
    ) {
        when (kind) {
            1 -> {
                if (b == true) {
                    activity.run {
                        // syncing serves as a busy flag: once set, further true results are
                        // ignored until a path below clears it.
                        if (!viewModel.syncing.get()) {
                            viewModel.syncing.set(true)
                            val firstFlag = SettingValue(c_2.I(""), false)
                            val timestamp = SettingValue(c_2.I(""), 0L)
                            val secondFlag = SettingValue(c_2.I(""), false)
                            // Chooses a startup task from the saved flags and time; the busy flag stays set while one runs.
                            if (!(firstFlag.save() as Boolean)) {
                                // firstFlag false: CheckConnectionCoroutine is launched when the
                                // activity is started, and syncing is left set.
                                e_2.k(this).launchWhenStarted(CheckConnectionCoroutine(this@run, null) as suspend CoroutineScope.() -> Unit)
                            } else {
                                if (!(secondFlag.save() as Boolean)) {
                                    // Example: firstFlag true, secondFlag false and a timestamp
                                    // from yesterday launch MainPageAdCoroutine and return with
                                    // syncing still set; a timestamp from today or a true
                                    // secondFlag falls through.
                                    if (!DateUtils.isToday(timestamp.save() as Long)) {
                                        e_2.k(this).launchWhenStarted(MainPageAdCoroutine(this@run, null) as suspend CoroutineScope.() -> Unit)
                                        return
                                    }
                                }
                                // Reached only when no task was launched, so the busy flag is
                                // cleared here for the next result.
                                viewModel.syncing.set(false)
                            }
                        }
                    }
                }
            }

            else -> {
                // Kind 2 reaches here; the add-file flow starts only on a true result.
                if (b == true) {
                    startAddFileWithIntentSender(
                        activity
                    )
                }
            }
        }
    }
}
