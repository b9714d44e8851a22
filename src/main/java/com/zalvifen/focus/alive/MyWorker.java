/*
 * A WorkManager worker whose doWork performs no work and always reports success with empty output
 * data.
 */
package com.zalvifen.focus.alive;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public final class MyWorker extends Worker {
    public MyWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final Result doWork() {
        return new Result.Success(Data.EMPTY);
    }
}
