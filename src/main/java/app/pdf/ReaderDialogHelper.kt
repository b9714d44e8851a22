package app.pdf

import analytics.AnalyticsLogger
import com.bumptech.glide.c_2

/** The reader's "more" dialog helpers: the extra key of the file handed to the split screen, and its event log. */
object ReaderDialogHelper {
    @JvmField
    val KEY_FILE: String = c_2.I("")

    @JvmStatic
    fun logAction(name: String, source: String?) = AnalyticsLogger.log(name, source)
}
