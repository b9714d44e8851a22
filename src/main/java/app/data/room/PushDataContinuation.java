/*
 * Resumes a suspended PushDataRoom.getTodayEntity call: it stores the delivered value in result,
 * sets the sign bit of state, and calls getTodayEntity again with itself as the continuation.
 */
package app.data.room;

import suspending.BaseContinuation;

import com.zalvifen.focus.popup.room.PushDataRoom;

import kotlin.coroutines.Continuation;

public final class PushDataContinuation extends BaseContinuation {
    public Object result;
    public int state;
    public final PushDataRoom room;

    public PushDataContinuation(PushDataRoom room, Continuation continuation) {
        super(continuation);
        this.room = room;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.room.getTodayEntity(0, this);
    }
}
