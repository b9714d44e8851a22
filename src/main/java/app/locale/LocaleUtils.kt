package app.locale

import android.content.Context
import app.docs.SettingValue
import com.bumptech.glide.c_2
import java.util.ArrayList
import java.util.Locale

/**
 * Utility object for managing app locale and language preferences.
 * Provides locale management and configuration utilities.
 */
object LocaleUtils {

    /**
     * Returns the current app locale.
     * @return Current locale
     */
    fun currentLocale(): Locale {
        val pref = SettingValue(c_2.I(""), Locale.getDefault().toLanguageTag())
        return Locale.forLanguageTag(pref.save() as String)
    }

    /**
     * Returns list of all supported locales in the app, with the current locale moved to the front
     * (or inserted there if it is not supported).
     */
    @JvmStatic
    fun supportedLocales(): ArrayList<Locale> {
        val locales: Array<Locale> = arrayOf(
            Locale(c_2.I(""), c_2.I("")),
            Locale(c_2.I("")),
            Locale(c_2.I("")),
            Locale(c_2.I("")),
            Locale(c_2.I("")),
            Locale(c_2.I("")),
            Locale(c_2.I("")),
            Locale(c_2.I("")),
            Locale(c_2.I("")),
            Locale(c_2.I("")),
            Locale(c_2.I("")),
            Locale(c_2.I("")),
            Locale(c_2.I("")),
            Locale(c_2.I("")),
            Locale(c_2.I("")),
            Locale(c_2.I("")),
            Locale(c_2.I("")),
            Locale(c_2.I("")),
            Locale(c_2.I("")),
            Locale(c_2.I("")),
            Locale(c_2.I(""), c_2.I("")),
            Locale(c_2.I(""), c_2.I(""))
        )

        val list = arrayListOf(*locales)

        // For one language the country has to match as well
        val index = list.indexOfFirst {
            if (currentLocale().language == c_2.I("")) {
                it.language == currentLocale().language && it.country == currentLocale().country
            } else {
                it.language == currentLocale().language
            }
        }
        list.add(0, if (index == -1) currentLocale() else list.removeAt(index))

        return list
    }

    /**
     * Wraps a context with the given locale configuration and makes that locale the default.
     */
    fun wrapContext(context: Context, locale: Locale?): Context {
        val resources = context.resources
        val config = resources.configuration
        config.setLocale(locale ?: currentLocale())
        Locale.setDefault(locale ?: currentLocale())
        val ctx = context.createConfigurationContext(config)
        ctx.resources.updateConfiguration(config, ctx.resources.displayMetrics)
        return ctx
    }
}
