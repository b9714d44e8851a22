package theme

import androidx.appcompat.app.AppCompatDelegate

/** Applies the app's dark-mode setting. */
object ThemeDelegate {
    @JvmStatic
    fun setNightMode(mode: Int) {
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
