package app.lambda

import app.ui.binding.LanguagePickerBinding
import com.zalvifen.focus.ui.app.language.LanguagePageAct
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

/** Collector of the language page's locale list (kind 2): hands each list to the page's language view. */
class ActivityLambda(private val owner: Any, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (owner as LanguagePageAct).binding<LanguagePickerBinding>().languageView.setData(value as List<Locale>)
    }
}
