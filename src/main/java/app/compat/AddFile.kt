package app.compat

import com.zalvifen.focus.ui.main.MainPageAct

/** Adds a file by the document scanner, whose start intent sender the home page launches. */
fun startAddFileWithIntentSender(activity: MainPageAct) = activity.startDocumentScan()
