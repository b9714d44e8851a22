/*
 * WorkManager worker whose run evaluates two strings through c_2.I, discards both and then reports
 * success with empty output data.
 */
package com.zalvifen.focus.roadmap;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.Data;
import androidx.work.ListenableWorker;

import com.bumptech.glide.c_2;

public final class FocusManager extends Worker {

    public FocusManager(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        c_2.I("");
        c_2.I("");
        return new ListenableWorker.Result.Success(Data.EMPTY);
    }
}
