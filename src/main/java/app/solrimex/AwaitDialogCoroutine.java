/*
 * Suspends the caller until a page load finishes, returning whatever value arrives through the
 * load callback. invokeSuspend is a two-state machine keyed on label. The first pass starts the
 * load and suspends. The second pass only returns the value passed in when the coroutine resumes.
 * SplitJobCoroutine starts it beside LaunchWorkerCoroutine and awaits it first.
 */
package app.solrimex;

import com.zalvifen.focus.ui.func.pdf.split.job.SplitPageAct;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.loader2.PageLoader;

import qg.h_2;
import qg.w_2;

import app.splash.flow.AdResultListener;

/**
 * Suspends until the {@link PageLoader} callback resumes it.
 */
public final class AwaitDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Resumption point: 0 before the load starts and 1 once the load has been requested; any other
   * value reaches the default branch and throws.
   */
  public int label;
  public final SplitPageAct activity;

  public AwaitDialogCoroutine(SplitPageAct activity, Continuation completion) {
    super(2, completion);
    this.activity = activity;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new AwaitDialogCoroutine(activity, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((AwaitDialogCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    switch (label) {
      case 0: {
        w_2.n0(result);
        // Set before suspending so that the resumed call lands in case 1 instead of requesting the
        // load a second time.
        label = 1;
        int requestCode = SplitPageAct.REQUEST_CODE;
        SplitPageAct activity = this.activity;
        h_2 cancellable = new h_2(1, p9.d_2.d0(this));
        cancellable.s();
        PageLoader.instance.fetch(activity, activity.getViewModel().placeholder, new AdResultListener(cancellable, 3), null);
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
