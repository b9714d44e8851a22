/*
 * Runs when the settings confirm dialog is accepted. It sets the shared networkReady flag and
 * posts a SettingsChangedEvent. It then starts SettingsSaveCoroutine through w_2.X and recreates
 * the activity.
 */
package app.settings2

import events.SimpleEvent
import app.events.SettingsChangedEvent
import com.zalvifen.focus.core.AllDocumentFocus
import com.zalvifen.focus.ui.app.settings.AppSettingsPageAct
import com.bumptech.glide.c_2.I
import kotlin.jvm.internal.j_2
import qg.w_2
import androidx.core.app.ActivityCompat

class ConfirmAction(act: AppSettingsPageAct) : j_2(0, act, AppSettingsPageAct::class.java, I(""), I(
    ""
)), () -> Any? {
    override fun invoke(): Any? {
        val act = receiver as AppSettingsPageAct
        AllDocumentFocus.networkReady = true
        SimpleEvent.post(SimpleEvent.instance, SettingsChangedEvent())
        w_2.X(com.bumptech.glide.e_2.k(act), null, SettingsSaveCoroutine(null), 3)
        // Recreation comes last, so the event and the save coroutine are started before the
        // activity is rebuilt.
        ActivityCompat.recreate(act)
        return Unit
    }
}
