/*
 * Switches to the context given by e0_2.b through w_2.t0, running a SplitWorkerBlock built from
 * the view model and the continuation passed in. It completes with Unit after that block finishes.
 * LaunchWorkerCoroutine starts it and supplies the continuation it is suspended on; this class
 * only forwards that continuation and never resumes it itself.
 */
package app.solrimex;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import qg.e0_2;
import kotlinx.coroutines.CancellableContinuation;
import qg.w_2;

/**
 * Runs {@link SplitWorkerBlock} in the context of another dispatcher.
 */
public final class SplitWorkerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public int label;
  public final SplitViewModel viewModel;
  /**
   * Forwarded unchanged to SplitWorkerBlock; create copies it into each new instance, so every
   * instance made from this one shares it.
   */
  public final CancellableContinuation continuation;

  public SplitWorkerCoroutine(SplitViewModel viewModel, CancellableContinuation continuation, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
    this.continuation = continuation;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    SplitViewModel viewModel = this.viewModel;
    CancellableContinuation continuation = this.continuation;
    return new SplitWorkerCoroutine(viewModel, continuation, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((SplitWorkerCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    switch (label) {
      case 0: {
        w_2.n0(result);
        // Set before the switch so that, if w_2.t0 suspends, the resumed call enters case 1 and
        // returns Unit without running the block again.
        label = 1;
        if (w_2.t0(this, e0_2.b, new SplitWorkerBlock(viewModel, continuation, null)) == coroutinesuspended) {
          return coroutinesuspended;
        }
        break;
      }
      case 1: {
        w_2.n0(result);
        break;
      }
      default: {
        throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
      }
    }
    return Unit.INSTANCE;
  }
}
