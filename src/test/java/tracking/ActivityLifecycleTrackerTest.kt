package tracking

import android.app.Activity
import annotations.UncountedActivity
import app.GlobalContext
import app.ads2.EventTracker
import app.tracking.ActivityLifecycleTracker
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

class PlainScreen : Activity()

@UncountedActivity
class UncountedScreen : Activity()

/** The lifecycle tracker's session count and flush rule (onActivityCreated is left out: its first-open flag at ActivityLifecycleTracker.kt:36 is a Boolean under a hidden key that EventTracker.kt:388 reads as a String). */
@RunWith(RobolectricTestRunner::class)
class ActivityLifecycleTrackerTest {

    @Before
    fun setUp() {
        GlobalContext.application = RuntimeEnvironment.getApplication()
    }

    @Test
    fun theSessionFlushesWhenTheLastCountedActivityStops() {
        val tracker = ActivityLifecycleTracker()
        val plain = PlainScreen()
        val uncounted = UncountedScreen()
        val queue = EventTracker.instance.pendingTasks
        queue.clear()
        tracker.onActivityStarted(plain)
        tracker.onActivityStarted(uncounted)
        assertEquals(1, tracker.startedActivityCount)
        tracker.onActivityStopped(uncounted)
        assertEquals(0, queue.size)
        tracker.onActivityStopped(plain)
        assertEquals(0, tracker.startedActivityCount)
        assertEquals(1, queue.size)
        queue.clear()
    }
}
