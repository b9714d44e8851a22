package com.zalvifen.focus.roadmap

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.zalvifen.focus.alive.MyWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {
    private val app = RuntimeEnvironment.getApplication()
    private val scheduler get() = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

    @Test
    fun theJobReschedulesItselfAfterThirtySeconds() {
        FocusMaintainer.start(app)
        assertEquals(30000L, scheduler.getPendingJob(100).minLatencyMillis)
        scheduler.cancelAll()

        val service = Robolectric.buildService(FocusMaintainer::class.java).create().get()
        assertEquals(true, service.onStartJob(null as JobParameters?))
        val job = scheduler.getPendingJob(100)
        assertEquals(FocusMaintainer::class.java.name, job.service.className)
        assertEquals(1, scheduler.allPendingJobs.size)
    }

    @Test
    fun theWorkersRunToSuccess() {
        WorkManager.initialize(app, Configuration.Builder().setMinimumLoggingLevel(4).build())
        val manager = WorkManager.getInstance(app)
        for (worker in listOf(FocusManager::class.java, MyWorker::class.java)) {
            val request = OneTimeWorkRequest.Builder(worker).build()
            manager.enqueue(request).result.get()
            var info = manager.getWorkInfoById(request.id).get()!!
            for (i in 0 until 100) if (!info.state.isFinished) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); info = manager.getWorkInfoById(request.id).get()!! }
            assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        }
    }
}
