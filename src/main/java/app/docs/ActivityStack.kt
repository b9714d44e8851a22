package app.docs

import android.app.Activity
import com.zalvifen.focus.ui.main.MainPageAct
import java.util.Stack

internal class ActivityStack {
    val activities: Stack<Activity> = Stack()

    fun finishOthers(clazz: Class<*>) {
        for (activity in activities) {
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

    fun clearIfEmpty() {
        if (activities.size == 0) {
            val state = AppContext.fileListState()
            state.selected.clear()
            state.pending.clear()
            state.hidden.clear()
            state.thumbnails.clear()
            state.recent.clear()
            state.starred.clear()
            state.trash.clear()
            state.sortOrder = FileListState.DEFAULT_SORT
        }
    }

    companion object {
        val instance: ActivityStack
            get() = getInstance()

        fun getInstance(): ActivityStack {
            return ActivityStackHolder.instance
        }
    }
}
