/*
 * Continuation for PushDataRoom.countTodayRecords. Each resume stores the incoming result, marks
 * state, and calls countTodayRecords again with 0 and this object, so the suspended call continues
 * with this continuation.
 */
package app.data.room;

import com.zalvifen.focus.popup.room.PushDataRoom;

import kotlin.coroutines.Continuation;

import coroutines.BaseContinuation;

public final class PushCleanupCoroutine extends BaseContinuation {

    public final PushDataRoom room;
    public int state;
    public Object result;

    public PushCleanupCoroutine(PushDataRoom pushDataRoom, Continuation continuation) {
        super(continuation);
        this.room = pushDataRoom;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Or-ing in Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of state
        // unchanged for the re-entered call.
        this.state |= Integer.MIN_VALUE;
        return this.room.countTodayRecords(0, this);
    }
}
