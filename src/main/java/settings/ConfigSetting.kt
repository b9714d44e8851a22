package settings

import com.bumptech.glide.c_2

/** The remote-config value kept under its key; replaced when the fetched one differs. */
class ConfigSetting {
    val key: String = c_2.I("")

    var value: String = ""

    fun update(newValue: String) {
        value = newValue
    }

    companion object {
        @JvmStatic
        val instance: ConfigSetting by lazy { ConfigSetting() }
    }
}
