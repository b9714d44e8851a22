/*
 * Runs the fallback popup as a state machine. State 0 creates a FallbackPopupStrategy from text
 * and calls checkAvailable, state 1 resumes after that call, state 2 resumes after buildPopup, and
 * state 3 follows posting the labels to Poster.MAIN. Fields keep the locals between suspensions,
 * and the popup field changes role by state. Every Exception caught in these steps ends in a
 * shared path that returns Unit.
 */
package app.popup;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import poster.Poster;

import kotlinx.coroutines.CoroutineScope;
import qg.w_2;

import receiver.ShowLabelsRunnable;
import app.receiver.ToolbarLabels;

/**
 * Checks whether a fallback popup may be shown, builds it and posts it; failures are swallowed.
 */
public final class PopupLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public FallbackPopupStrategy strategy;
	public Object popup;
	/**
	 * Holds the strategy only while state 1 is pending; it is cleared before buildPopup is called.
	 */
	public FallbackPopupStrategy fallback;
	public int state;
	public final String text;
	public final Context context;

	public PopupLaunchCoroutine(String text, Context context, Continuation continuation) {
		super(2, continuation);
		this.text = text;
		this.context = context;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// The incoming value is ignored; the new instance copies only text and context, so it
		// starts at state 0.
		return new PopupLaunchCoroutine(text, context, continuation);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// Each invocation runs a fresh copy from state 0, with Unit as the first result.
		return ((PopupLaunchCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		int state = this.state;
		Unit unit = Unit.INSTANCE;
		Throwable error;
		failed: {
			FallbackPopupStrategy popup;
			FallbackPopupStrategy strategy;
			built: {
				Context ctx;
				if (state != 0) {
					if (state != 1) {
						if (state != 2) {
							if (state != 3) {
								throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
							}
							try {
								w_2.n0(result);
								return unit;
							} catch (Exception e) {
								error = e;
								break failed;
							}
						}
						// In state 2 the popup field holds the strategy whose buildPopup
						// suspended, and result holds the built labels.
						popup = (FallbackPopupStrategy) this.popup;
						strategy = this.strategy;
						try {
							w_2.n0(result);
							break built;
						} catch (Exception e) {
							error = e;
							break failed;
						}
					}
					popup = this.fallback;
					// In state 1 the popup field holds the Context saved before checkAvailable,
					// which is then passed to buildPopup.
					ctx = (Context) this.popup;
					strategy = this.strategy;
					try {
						w_2.n0(result);
					} catch (Exception e) {
						error = e;
						break failed;
					}
				} else {
					w_2.n0(result);
					try {
						strategy = new FallbackPopupStrategy(this.text);
						ctx = this.context;
						this.strategy = strategy;
						this.popup = ctx;
						this.fallback = strategy;
						this.state = 1;
						// checkAvailable reports a blocked popup by throwing, and the catch below
						// sends that to the failure path before buildPopup runs.
						strategy.checkAvailable(ctx, this);
						if (unit == coroutineSuspended) {
							return coroutineSuspended;
						}
						popup = strategy;
					} catch (Exception e) {
						error = e;
						break failed;
					}
				}
				try {
					this.strategy = strategy;
					this.popup = popup;
					this.fallback = null;
					this.state = 2;
					// State 2 is stored first so that a suspended buildPopup resumes at the branch
					// that reads popup and strategy.
					Object popupObj = popup.buildPopup(ctx, this);
					if (popupObj == coroutineSuspended) {
						return coroutineSuspended;
					}
					result = popupObj;
				} catch (Exception e) {
					error = e;
					break failed;
				}
			}
			try {
				// A result that is not ToolbarLabels throws ClassCastException here, which is
				// caught like any other Exception.
				ToolbarLabels labels = (ToolbarLabels) result;
				this.strategy = strategy;
				this.popup = null;
				this.state = 3;
				Poster.post(Poster.MAIN, new ShowLabelsRunnable(labels));
				if (unit == coroutineSuspended) {
					return coroutineSuspended;
				}
				return unit;
			} catch (Exception e) {
				error = e;
			}
		}
		// The failure path reads the message and discards it. Only Exception subclasses reach this
		// point, so an Error still escapes.
		com.bumptech.glide.c_2.I("");
		com.bumptech.glide.c_2.I("");
		error.getMessage();
		return unit;
	}
}
