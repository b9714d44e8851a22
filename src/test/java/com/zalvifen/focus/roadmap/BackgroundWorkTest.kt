/*
 * Checks that FocusMaintainer.start schedules job 100 with a 30 000 ms minimum latency. After
 * every job is cancelled, onStartJob on a created service returns true and schedules job 100 again
 * for FocusMaintainer, which leaves exactly one pending job.
 */
package com.zalvifen.focus.roadmap

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {
    private val app = RuntimeEnvironment.getApplication()
    private val scheduler get() = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

    @Test
    fun theJobReschedulesItselfAfterThirtySeconds() {
        FocusMaintainer.start(app)
        assertEquals(30000L, scheduler.getPendingJob(100).minLatencyMillis)
        // With the queue emptied, the later lookup of job 100 can only find what onStartJob
        // scheduled.
        scheduler.cancelAll()

        val service = Robolectric.buildService(FocusMaintainer::class.java).create().get()
        assertEquals(true, service.onStartJob(null as JobParameters?))
        val job = scheduler.getPendingJob(100)
        assertEquals(FocusMaintainer::class.java.name, job.service.className)
        assertEquals(1, scheduler.allPendingJobs.size)
    }
}
