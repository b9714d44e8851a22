/*
 * Continuation for PageStore.send. Besides result and label it saves the source, key and item
 * while the replay emit is suspended, and on resume it marks the label and calls send again.
 */
package app.docs;

import kotlin.coroutines.Continuation;

import continuations.ContinuationImpl;

public final class SendContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final PageStore outer;

    public PageStore source;
    public String key;
    public Object value;

    public SendContinuation(PageStore outer, Continuation continuation) {

        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        this.label |= 0x80000000;

        return this.outer.send(null, false, null, this);
    }
}
