/*
 * Keeps the state of a suspended checkQuota call, with state holding the daily limit.
 * invokeSuspend stores the database count in result, sets the top bit of resumeFlags so checkQuota
 * reuses this object, and re-enters through Unchecked.call since checkQuota declares Exception.
 */
package app.popup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckQuotaContinuation extends ContinuationImpl {

	public int state;
	public Object result;
	public int resumeFlags;
	public final DocumentPopupStrategy owner;

	public CheckQuotaContinuation(DocumentPopupStrategy strategy, Continuation continuation) {
		super(continuation);
		this.owner = strategy;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.resumeFlags |= Integer.MIN_VALUE;
		return Unchecked.call(() -> owner.checkQuota(this));
	}
}
