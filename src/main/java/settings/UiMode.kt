package settings

import androidx.appcompat.app.AppCompatDelegate

/** The app's night mode (AppCompatDelegate.MODE_NIGHT_YES = 2). */
object UiMode {
    @JvmStatic
    val current: Int get() = AppCompatDelegate.getDefaultNightMode()
}
