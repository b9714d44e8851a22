/*
 * Starts SplitWorkerCoroutine in the scope derived from the view model, then suspends until the
 * object handed to that worker delivers a value, which becomes this coroutine's result. The object
 * built from this coroutine is both what is awaited here and the constructor argument of
 * SplitWorkerCoroutine. So the worker side decides when this call returns and with what value.
 */
package app.solrimex;

import com.zalvifen.focus.ui.func.pdf.split.job.SplitPageAct;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import qg.h_2;
import qg.w_2;

/**
 * Launches the split worker and suspends until it completes.
 */
public final class LaunchWorkerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public int label;
  public final SplitPageAct activity;

  public LaunchWorkerCoroutine(SplitPageAct activity, Continuation completion) {
    super(2, completion);
    this.activity = activity;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new LaunchWorkerCoroutine(activity, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((LaunchWorkerCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    switch (label) {
      case 0: {
        w_2.n0(result);
        int requestCode = SplitPageAct.REQUEST_CODE;
        SplitViewModel viewModel = activity.getViewModel();
        // Set before the suspension point, so the resumed call takes case 1 and returns the
        // delivered value instead of starting a second worker.
        label = 1;
        h_2 cancellable = new h_2(1, p9.d_2.d0(this));
        cancellable.s();
        w_2.X(com.bumptech.glide.c_2.W(viewModel), null, new SplitWorkerCoroutine(viewModel, cancellable, null), 3);
        // When r() gives the suspended marker it is passed straight up; otherwise its value is
        // returned at once.
        result = cancellable.r();
        if (result == coroutinesuspended) {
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
    return result;
  }

}
