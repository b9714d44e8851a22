package com.zalvifen.focus.event.room;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import c5.MergeJob;

import o1.RoomDatabase;

import p9.LazyKt;

public abstract class EventDatabase extends RoomDatabase {

    public static final Lazy lazyInstance$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> androidx.room.Room.databaseBuilder(app.GlobalContext.getApplication(), EventDatabase.class, app.GlobalContext.getApplication().getPackageName() + com.bumptech.glide.c_2.I("")).build());

    public static final Lazy lazyInstance = lazyInstance$delegate;

    public abstract MergeJob getEventDao();

}
