package app.work.core;

import androidx.work.Logger;
import androidx.work.ProgressUpdater;
import androidx.work.impl.WorkDatabase;

import app.taskexecutor.TaskExecutor;

public final class WorkProgressUpdater implements ProgressUpdater {
    public static final int DEFAULT_VALUE = 0;
    public final WorkDatabase workDatabase;
    public final TaskExecutor taskExecutor;

    static {
        Logger.tagWithPrefix("WorkProgressUpdater");
    }

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }

}
