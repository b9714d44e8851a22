package appcore

import android.content.Context
import com.zalvifen.focus.core.AllDocumentFocus

/** The application's companion as Java code sees it: the app-wide context, created once at start. */
class AppContext(val kind: Int) {
    companion object {
        @JvmField
        var instance: AppContext? = null

        @JvmStatic
        fun getContext(): Context = AllDocumentFocus.context
    }
}
