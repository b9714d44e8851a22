/*
 * Vertical list of locales backed by LocaleAdapter. setData replaces the adapter, and
 * applyLanguage reads its selected locale, applies it to the app context and to each tracked
 * activity, and stores its language tag.
 */
package com.zalvifen.focus.ui.app.language.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppContext
import com.zalvifen.focus.core.AllDocumentFocus
import com.bumptech.glide.c_2
import app.docs.ActivityStack
import app.docs.SettingValue
import java.util.Locale
import app.ui.holder.LocaleAdapter
import app.locale.LocaleUtils

class LanguageView(context: Context, attrs: AttributeSet) : RecyclerView(
    context, attrs, INITIAL_STATE
) {

    /**
     * Returns false and changes nothing until setData has installed a LocaleAdapter.
     */
    fun applyLanguage(): Boolean {
        val langAdapter = adapter
        if (langAdapter is LocaleAdapter) {
            val selectedLocale = langAdapter.selectedLocale
            // The wrapped context returned here is discarded; only the app-level result is kept,
            // in AllDocumentFocus.context.
            LocaleUtils.wrapContext(
                context,
                selectedLocale
            )
            AllDocumentFocus.context = LocaleUtils.wrapContext(AppContext.get(), selectedLocale)
            for (activity in ActivityStack.instance.activities) {
                LocaleUtils.wrapContext(
                    activity, null
                )
            }
            // The setting defaults to the current default locale's tag and is then updated with
            // the selected tag, for example from en-US to fr-FR.
            val languageSetting = SettingValue(c_2.I(""), Locale.getDefault().toLanguageTag())
            languageSetting.update(selectedLocale.toLanguageTag())
            return true
        }
        return false
    }

    fun setData(locales: List<Locale>) {
        adapter = LocaleAdapter(locales)
    }

    init {
        layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
    }

    companion object {
        private const val INITIAL_STATE = 0
    }
}
