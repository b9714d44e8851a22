package theme

import androidx.appcompat.app.AppCompatDelegate

/** The dark-mode toggle: [check] is true while the app uses night mode. */
class ToggleHolder {
    fun check(): Boolean = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES

    companion object {
        val instance = ToggleHolder()
    }
}
