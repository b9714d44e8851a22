/*
 * Coroutine body that runs the DAO's shared update/delete statement inside a Room transaction
 * through CoroutinesRoom.execute. The statement is bound to the timestamp of local midnight today,
 * via TaskRunner mode 0. Failures in either state are caught and printed, so callers always
 * receive Unit.
 */
package app.data.room;

import com.zalvifen.focus.popup.room.PushDataRoom;

import kotlin.jvm.functions.Function2;

import java.util.Calendar;

import androidx.room.RoomDatabase;

import kotlinx.coroutines.CoroutineScope;
import scope.CoroutineUtils;

import common.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutines.ContinuationImpl;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;

public final class DailyStatsCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {

    public final PushDataRoom room;
    /**
     * 0 before the database call starts; 1 once it has been started and may have suspended.
     */
    public int state;


    public DailyStatsCoroutine(PushDataRoom pushDataRoom, Continuation continuation) {
        super(2, continuation);
        room = pushDataRoom;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DailyStatsCoroutine(room, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DailyStatsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state;
        Throwable error = null;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
            try {
                // On resume, checkResult rethrows any failure that obj carries, and the catch
                // turns it into a printed stack trace.
                CoroutineUtils.checkResult(obj);
            } catch (Exception e) {
                error = e;
            }
        } else {
            CoroutineUtils.checkResult(obj);
            try {
                PushDataDao dao = room.getPushDataDao();
                // Start of the current day.
                Calendar calendar = Calendar.getInstance();
                // Fields 11 to 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
                // Zeroing them in the default time zone turns, for example, 14:37:05.120 into
                // 00:00:00.000 on the same date.
                calendar.set(11, 0);
                calendar.set(12, 0);
                calendar.set(13, 0);
                calendar.set(14, 0);
                long startOfDay = calendar.getTimeInMillis();
                // Set before execute so that a suspended run resumes into the state 1 branch.
                state = 1;
                // The second argument true asks CoroutinesRoom to run the callable inside a
                // transaction. The returned marker tells whether the call suspended.
                if (CoroutinesRoom.execute((RoomDatabase) dao.database, true, new TaskRunner(dao, startOfDay, 0), this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception e) {
                error = e;
            }
        }
        if (error != null) {
            error.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
