/*
 * Keeps the state of a suspended checkCount call: strategy and quota hold its locals, result the
 * value it resumes with, resumeFlags its state. invokeSuspend sets the top bit so checkCount
 * reuses this object, then re-enters with 0 and null because state 1 reads only the saved fields.
 */
package app.popup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckCountContinuation extends ContinuationImpl {

	public DocumentPopupStrategy strategy;
	public int quota;
	public Object result;
	public int resumeFlags;
	public final DocumentPopupStrategy owner;

	public CheckCountContinuation(DocumentPopupStrategy strategy, Continuation continuation) {
		super(continuation);
		this.owner = strategy;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.resumeFlags |= Integer.MIN_VALUE;
		return owner.checkCount(0, null, this);
	}
}
