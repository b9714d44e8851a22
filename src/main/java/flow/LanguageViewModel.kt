package flow

import androidx.lifecycle.ViewModel
import app.data.ParcelableRecord
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.Locale

/** View model of the language page: the locales to offer and the file the app was opened with. */
class LanguageViewModel : ViewModel() {
    @JvmField
    val reader: MutableSharedFlow<List<Locale>> = MutableSharedFlow(1)

    var record: ParcelableRecord? = null
}
