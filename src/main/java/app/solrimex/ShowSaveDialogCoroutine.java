/*
 * Asks PageLoader.load to run for the view model's placeholder, with an AdEventListener of kind 5
 * bound to the activity as the callback. It has no label field and no suspension point, so every
 * call runs straight through once and completes with Unit. SplitStateCollector of kind 0 launches
 * it through launchWhenStarted on each true event.
 */
package app.solrimex;

import app.flow2.AdEventListener;

import com.zalvifen.focus.ui.func.pdf.split.job.SplitPageAct;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.loader2.PageLoader;

import qg.w_2;

/**
 * Passes the view model's placeholder to the {@link PageLoader} with an {@link EventBridge}
 * callback for the activity.
 */
public final class ShowSaveDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final SplitPageAct activity;

  public ShowSaveDialogCoroutine(SplitPageAct activity, Continuation completion) {
    super(2, completion);
    this.activity = activity;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new ShowSaveDialogCoroutine(activity, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((ShowSaveDialogCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    w_2.n0(result);
    PageLoader loader = PageLoader.instance;
    int requestCode = SplitPageAct.REQUEST_CODE;
    SplitPageAct activity = this.activity;
    // Any outcome of the load goes to the listener, not to this coroutine, which returns Unit
    // without waiting for it.
    PageLoader.load(loader, activity, activity.getViewModel().placeholder, new AdEventListener(activity, 5), 0, null, null, 56);
    return Unit.INSTANCE;
  }

}
