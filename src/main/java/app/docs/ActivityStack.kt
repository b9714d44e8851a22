/*
 * Keeps open activities in a shared stack and runs bulk actions on it: finishing those above a
 * given class, checking for the main page, and resetting document state once nothing is open.
 */
package app.docs

import android.app.Activity
import com.zalvifen.focus.ui.main.MainPageAct
import java.util.Stack

internal class ActivityStack {
    val activities: Stack<Activity> = Stack()

    /**
     * Walks a reversed copy from the top down and finishes each activity until it reaches one
     * whose exact class equals clazz; subclasses do not match, and with no match every activity is
     * finished.
     */
    fun finishOthers(clazz: Class<*>) {
        for (activity in activities.reversed()) {
            if (activity::class.java == clazz) {
                return
            } else {
                activity.finish()
            }
        }
    }

    fun hasMainPage(): Boolean {
        for (element in activities) {
            val javaClass = element.javaClass
            val mainPage = MainPageAct::class.java
            if (mainPage == javaClass) {
                return true
            }
        }
        return false
    }

    /**
     * Only an empty stack triggers the reset, which clears all seven tab file collections and
     * restores the default sort order.
     */
    fun clearIfEmpty() {
        if (activities.size == 0) {
            val state = app.core.AppContext.getDocumentStore()
            state.tabFiles0.clear()
            state.tabFiles1.clear()
            state.tabFiles2.clear()
            state.tabFiles3.clear()
            state.tabFiles4.clear()
            state.tabFiles5.clear()
            state.tabFiles6.clear()
            state.sortOrderSetting = app.filelist.TooltipCallback.defaultOrder
        }
    }

    companion object {
        val instance: ActivityStack
            @JvmName("instanceOf") get() = getInstance()

        fun getInstance(): ActivityStack {
            return ActivityStackHolder.instance
        }
    }
}
