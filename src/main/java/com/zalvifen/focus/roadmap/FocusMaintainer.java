/*
 * Keeps a job cycling through the system JobScheduler. start cancels job id 100 and schedules it
 * again with a 30 second minimum delay, and each run of the job calls start, so every run queues
 * the next.
 */
package com.zalvifen.focus.roadmap;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

public final class FocusMaintainer extends JobService {

    @Override
    public final boolean onStartJob(JobParameters params) {
        start(this);
        // true tells the scheduler that work for this job is still in progress.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // true asks the scheduler to reschedule the job if the system stops it early.
        return true;
    }

    // Replaces any pending job with one that runs again after 30 seconds.
    public static void start(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        jobScheduler.cancel(100);
        jobScheduler.schedule(new JobInfo.Builder(100, new ComponentName(context, FocusMaintainer.class)).setMinimumLatency(30000L).build());
    }
}
