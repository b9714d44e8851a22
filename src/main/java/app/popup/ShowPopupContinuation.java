/*
 * Keeps buildPopupFor's context and entry while the lookup of today's record is suspended.
 * invokeSuspend sets the top bit of resumeFlags and re-enters with a null context and entry, which
 * state 1 replaces with the saved fields before using them.
 */
package app.popup;

import android.content.Context;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShowPopupContinuation extends ContinuationImpl {

	public DocumentPopupStrategy strategy;
	public Context context;
	public Map.Entry entry;
	public Object result;
	public int resumeFlags;
	public final DocumentPopupStrategy owner;

	public ShowPopupContinuation(DocumentPopupStrategy strategy, Continuation continuation) {
		super(continuation);
		this.owner = strategy;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.resumeFlags |= Integer.MIN_VALUE;
		return Unchecked.call(() -> owner.buildPopupFor(null, null, this));
	}
}
