package com.zalvifen.focus.roadmap;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.h_2;
import androidx.work.n_2;
import androidx.work.o_2;

import com.bumptech.glide.c_2;

public final class FocusManager extends Worker {

    public FocusManager(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public final o_2 doWork() {
        c_2.I("");
        c_2.I("");
        return new n_2(h_2.b);
    }
}
