/*
 * Implements ProgressUpdater by handing each call to the WorkManager library's own
 * WorkProgressUpdater, built from the stored database and task executor.
 */
package app.work.core;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.ProgressUpdater;
import androidx.work.impl.WorkDatabase;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public final class WorkProgressUpdater implements ProgressUpdater {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Both fields are only passed through to the delegate.
     */
    public final WorkDatabase workDatabase;
    public final TaskExecutor taskExecutor;

    static {
        Logger.tagWithPrefix("WorkProgressUpdater");
    }

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final ListenableFuture<Void> updateProgress(Context context, UUID id, Data data) {
        // A fresh delegate is built on every call; this class keeps nothing but its two
        // constructor arguments.
        return new androidx.work.impl.utils.WorkProgressUpdater(workDatabase, taskExecutor).updateProgress(context, id, data);
    }

}
