/*
 * An abstract Room database for events with one shared instance, created by
 * ProviderLambda.EVENT_DATABASE under synchronized lazy initialisation.
 */
package com.zalvifen.focus.event.room;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import c5.MergeJob;

import app.adlistener.ProviderLambda;

import o1.RoomDatabase;

import p9.LazyKt;

public abstract class EventDatabase extends RoomDatabase {

    public static final Lazy lazyInstance$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ProviderLambda.EVENT_DATABASE);

    public static final Lazy lazyInstance = lazyInstance$delegate;

    public abstract MergeJob getEventDao();

}
