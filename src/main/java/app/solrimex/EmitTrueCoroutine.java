/*
 * Sends a single true value into the view model's events flow and then completes with Unit. The
 * flow has no replay and no extra buffer, so emit suspends until subscribed collectors, such as
 * the one in CollectProgressCoroutine, take the value. With no subscriber, the value is dropped.
 */
package app.solrimex;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import qg.w_2;

import tg.t_2;

/**
 * Emits {@code true} to the view model's events flow.
 */
public final class EmitTrueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public int label;
  public final SplitViewModel viewModel;

  public EmitTrueCoroutine(SplitViewModel viewModel, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new EmitTrueCoroutine(viewModel, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((EmitTrueCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    switch (label) {
      case 0: {
        w_2.n0(result);
        kotlinx.coroutines.flow.MutableSharedFlow events = viewModel.events;
        Boolean bool = Boolean.TRUE;
        // Stored before emit so that, if emit suspends, the resumed call enters case 1 and returns
        // Unit without emitting a second time.
        label = 1;
        if (events.emit(bool, this) == coroutinesuspended) {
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
