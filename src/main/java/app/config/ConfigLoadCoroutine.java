/*
 * Copies Firebase Remote Config values into the local ConfigDatabase as a Kotlin coroutine body.
 * For each key in the given list it reads the current remote string and pairs the key and value in
 * a RoomEntry, then passes the whole batch to insertAll. create builds a fresh copy bound to a new
 * continuation, and invoke runs that copy from state 0. invokeSuspend either does the work (state
 * 0) or finishes after insertAll resumes it (state 1).
 */
package app.config;

import coroutines.ContinuationImpl;

import com.zalvifen.focus.common.config.room.ConfigDatabase;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import scope.CoroutineUtils;

import common.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import config.RoomEntry;

public final class ConfigLoadCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {

    public int state;
    /**
     * Keys to copy. When this is null no keys are read, but an empty batch is still passed to
     * insertAll.
     */
    public final List items;

    public ConfigLoadCoroutine(List list, Continuation continuation) {
        super(2, continuation);
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConfigLoadCoroutine(this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConfigLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i != 1) {
                // Any state other than 0 or 1 means the machine was resumed in a way it cannot
                // handle.
                throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
            // State 1 is reached after insertAll suspended and resumed this continuation.
            // checkResult rethrows a failure carried in obj; otherwise nothing is left to do.
            CoroutineUtils.checkResult(obj);
        } else {
            CoroutineUtils.checkResult(obj);
            ArrayList arrayList = new ArrayList();
            List list = this.items;
            if (list != null) {
                for (String str : (List<String>) list) {
                    arrayList.add(new RoomEntry(str, com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString(str)));
                }
            }
            ConfigDatabase.Companion.getClass();
            ConfigDatabase configDatabase = ConfigDatabase.Companion.getInstance();
            // Set before the call so that, if insertAll suspends, the resume enters the state 1
            // branch instead of reading the keys again.
            this.state = 1;
            // COROUTINE_SUSPENDED means insertAll will resume this continuation later, so the
            // marker is passed up to the caller.
            if (configDatabase.insertAll(arrayList, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
