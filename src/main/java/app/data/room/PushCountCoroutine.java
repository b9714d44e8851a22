/*
 * Continuation for PushDataRoom.countToday. Each resume stores the incoming result, sets the sign
 * bit of state, and calls countToday again with this object.
 */
package app.data.room;

import com.zalvifen.focus.popup.room.PushDataRoom;

import kotlin.coroutines.Continuation;

import coroutines.BaseContinuation;

public final class PushCountCoroutine extends BaseContinuation {

    public final PushDataRoom room;
    public int state;
    public Object result;

    public PushCountCoroutine(PushDataRoom pushDataRoom, Continuation continuation) {
        super(continuation);
        this.room = pushDataRoom;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Or-ing in Integer.MIN_VALUE changes only the sign bit; the lower bits of state are kept
        // for the re-entered call.
        this.state |= Integer.MIN_VALUE;
        return this.room.countToday(this);
    }
}
