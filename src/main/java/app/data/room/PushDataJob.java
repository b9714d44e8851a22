/*
 * Coroutine body that writes one push record. On its first run it takes the DAO from the room,
 * stamps the current time and hands a RecordWriter with the push type and flags to
 * CoroutinesRoom.execute. The true argument runs that write inside a Room transaction, and the job
 * suspends until it finishes. label records progress: 0 is a fresh start and 1 means the write was
 * already submitted and the job is resuming with its outcome. Failures of the write, whether
 * thrown at once or delivered on resume, are printed rather than propagated.
 */
package app.data.room;

import suspending.ContinuationImpl;

import com.zalvifen.focus.popup.room.PushDataRoom;
import com.bumptech.glide.c_2;

import kotlin.jvm.functions.Function2;

import androidx.room.RoomDatabase;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;

import lang.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

public final class PushDataJob extends ContinuationImpl implements Function2<Object, Object, Object> {
    public int label;
    public final PushDataRoom room;
    public final int pushType;
    public final int pushFlags;

    public PushDataJob(PushDataRoom room, int pushType, int pushFlags, Continuation continuation) {
        super(2, continuation);
        this.room = room;
        this.pushType = pushType;
        this.pushFlags = pushFlags;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PushDataRoom room = this.room;
        int i = this.pushType;
        int i10 = this.pushFlags;
        return new PushDataJob(room, i, i10, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance per call, so each launch starts at label 0 instead of reusing
        // this object's state.
        return ((PushDataJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            // Only labels 0 and 1 are ever set, so any other value means the object was resumed in
            // a state it cannot handle.
            if (i != 1) {
                throw new IllegalStateException(c_2.I(""));
            }
            try {
                // Resume path: throwOnFailure rethrows a failed write result, and the catch below
                // reduces it to a printed stack trace.
                CoroutineUtils.throwOnFailure(obj);
            } catch (Exception e10) {
                e10.printStackTrace();
            }
        } else {
            CoroutineUtils.throwOnFailure(obj);
            try {
                PushDataDao pushDataDao = this.room.getPushDataDao();
                long currentTimeMillis = System.currentTimeMillis();
                int i10 = this.pushType;
                int i11 = this.pushFlags;
                // The label must be set before execute is called, so that a later resume enters
                // the label 1 branch and does not start the write again.
                this.label = 1;
                // A suspension marker means the write is still pending; any other value means it
                // completed at once, and control falls through to return Unit.
                if (CoroutinesRoom.execute((RoomDatabase) pushDataDao.database, true, new RecordWriter(pushDataDao, currentTimeMillis, i10, i11), this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception e11) {
                e11.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
