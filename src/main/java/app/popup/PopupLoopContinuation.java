/*
 * Keeps buildPopup's loop state across a suspension: the strategy, context, iterator and current
 * entry saved before checkCount is called. invokeSuspend sets the top bit of resumeFlags and
 * re-enters buildPopup with a null context, since state 1 restores the context from the saved
 * field and state 2 does not read it.
 */
package app.popup;

import android.content.Context;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PopupLoopContinuation extends ContinuationImpl {

	public DocumentPopupStrategy strategy;
	public Context context;
	public Iterator iterator;
	public Object current;
	public Object result;
	public int resumeFlags;
	public final DocumentPopupStrategy owner;

	public PopupLoopContinuation(DocumentPopupStrategy strategy, Continuation continuation) {
		super(continuation);
		this.owner = strategy;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.resumeFlags |= Integer.MIN_VALUE;
		return Unchecked.call(() -> owner.buildPopup(null, this));
	}
}
