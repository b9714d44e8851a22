/*
 * Feeds every value of the view model's progress state flow to the activity's progress bar through
 * a SplitStateCollector of kind 1, for as long as the collecting scope lives. invoke discards the
 * state machine's result and returns the suspended marker. This matches invokeSuspend, whose only
 * normal return is that marker; if collection ever ends, it throws.
 */
package app.solrimex;

import com.zalvifen.focus.ui.func.pdf.split.job.SplitPageAct;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import qg.w_2;

import androidx.fragment.app.a0_2;

/**
 * Collects the view model's progress flow with a {@link SplitStateCollector}, which shows each
 * value on the progress bar.
 */
public final class CollectEventsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public int label;
  public final SplitPageAct activity;

  public CollectEventsCoroutine(SplitPageAct activity, Continuation completion) {
    super(2, completion);
    this.activity = activity;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new CollectEventsCoroutine(activity, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    ((CollectEventsCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    return CoroutineSingletons.COROUTINE_SUSPENDED;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    switch (label) {
      case 0: {
        w_2.n0(result);
        SplitPageAct activity = this.activity;
        int requestCode = SplitPageAct.REQUEST_CODE;
        SplitViewModel viewModel = activity.getViewModel();
        // Kind 1 selects the default branch of SplitStateCollector, which reads each value as a
        // Number and sets it on the progress bar.
        SplitStateCollector collector = new SplitStateCollector(activity, 1);
        // Stored before collect so that a resumed call enters case 1, which falls through to the
        // throw below rather than subscribing a second collector.
        label = 1;
        if (viewModel.progress.collect(collector, this) == coroutinesuspended) {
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
    // Collecting never completes normally.
    throw new a0_2();
  }

}
