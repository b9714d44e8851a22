package testing

import android.app.Application

/** The plain Application for tests of the parts after the start's stop (AllDocumentFocus.kt:355, a hidden key). */
class PlainApplication : Application()
