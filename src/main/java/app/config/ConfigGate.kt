/*
 * Refreshes Firebase Remote Config on demand and reads stored config values. requestConfig runs
 * fetchAndActivate only while enabled is true and, when check is true, only if checkCooldown
 * allows it. A success listener built around this gate receives the result. Every refusal is
 * thrown and then caught inside requestConfig, so callers never see it. getConfigValue reads from
 * the local config database instead.
 */
package app.config

import com.zalvifen.focus.common.config.room.ConfigDatabase
import com.bumptech.glide.c_2
import com.google.android.gms.tasks.Task
import java.util.concurrent.TimeUnit
import qg.e0_2
import app.adlistener.ProviderLambda
import app.lambda.MultiCaseLambda
import config.SettingKey

class ConfigGate {

    /**
     * When false, requestConfig throws at once and never fetches.
     */
    var enabled = true
    var dispatcher: () -> Any? = ProviderLambda.instance
    val scope = p9.d_2.H(e0_2.b)

    companion object {
        @JvmField
        val instance: ConfigGate = SdkHelper.instance

        // Throws while less than 15 minutes have passed since the stored timestamp
        @JvmStatic
        @Throws(Exception::class)
        fun checkCooldown(check: Boolean) {
            // Callers that pass false skip the time check entirely.
            if (!check) return
            val gate = SettingKey(c_2.I(""), 0L)
            val now = System.currentTimeMillis()
            val timeout = TimeUnit.MINUTES.toMillis(15)
            // Example: a stored time 10 minutes old gives 600000 ms, which is below 900000, so
            // this throws; a time 20 minutes old passes. The timestamp is only read here, never
            // written.
            if (now - (gate.read() as Number).toLong() < timeout) {
                throw Exception(c_2.I(""))
            }
        }

        @JvmStatic
        fun getConfigValue(key: String): String {
            // A key with no stored value yields an empty string instead of null.
            return ConfigDatabase.instance.getValueByKey(key) ?: ""
        }
    }

    fun requestConfig(check: Boolean) {
        try {
            if (!enabled) throw Exception(c_2.I(""))
            checkCooldown(check)
            try {
                // Only a success listener is attached here.
                val task: Task<*> = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().fetchAndActivate()
                val callback = MultiCaseLambda(this, 2)
                task.addOnSuccessListener(SuccessListenerAdapter(0, callback))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            // Both the disabled exception and the cooldown exception end here.
            e.printStackTrace()
        }
    }
}
