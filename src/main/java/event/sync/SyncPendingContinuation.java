/*
 * Holds the suspended state of EventUploader.syncPendingEvents: the resume label, the last result,
 * and the uploader to continue with.
 */
package event.sync;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncPendingContinuation extends ContinuationImpl {

    public EventUploader uploader;
    public final EventUploader owner;
    public Object result;
    public int label;

    public SyncPendingContinuation(EventUploader owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the frame as resumed so the owner reuses it
        this.label |= Integer.MIN_VALUE;
        try { return owner.syncPendingEvents(this); } catch (Exception e) { return kotlin.ResultKt.createFailure(e); }
    }
}
