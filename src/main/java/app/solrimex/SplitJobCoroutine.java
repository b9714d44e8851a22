/*
 * Coordinates one split run. In the scope it receives, it starts AwaitDialogCoroutine and
 * LaunchWorkerCoroutine, each through w_2.f, which returns a Deferred. It waits for the dialog
 * result first and the worker result second, then ends the view model's animator with
 * FileUtils.finishAnimator. Both children are started before either await, so the page load and
 * the worker overlap. On either path, the animator is finished once, after the worker's Deferred
 * completes.
 */
package app.solrimex;

import com.zalvifen.focus.ui.func.pdf.split.job.SplitPageAct;

import util.FileUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Deferred;
import qg.w_2;

/**
 * Runs {@link AwaitDialogCoroutine} and {@link LaunchWorkerCoroutine} concurrently, waits for
 * both, then stops the view model's animator.
 */
public final class SplitJobCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public int label;
  /**
   * Holds the CoroutineScope passed to create until the first pass reads it, then the worker's
   * Deferred across the first suspension, then null.
   */
  public Object pendingJobs;
  public final SplitPageAct activity;

  public SplitJobCoroutine(SplitPageAct activity, Continuation completion) {
    super(2, completion);
    this.activity = activity;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    SplitJobCoroutine coroutine = new SplitJobCoroutine(activity, completion);
    coroutine.pendingJobs = value;
    return coroutine;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((SplitJobCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    Deferred jobs;
    switch (label) {
      case 0: {
        w_2.n0(result);
        CoroutineScope scope = (CoroutineScope) pendingJobs;
        SplitPageAct activity = this.activity;
        Deferred dialogDeferred = w_2.f(scope, null, new AwaitDialogCoroutine(activity, null), 3);
        jobs = w_2.f(scope, null, new LaunchWorkerCoroutine(activity, null), 3);
        // Saved in the field because locals are lost when this method returns the suspended
        // marker; case 1 reads it back.
        pendingJobs = jobs;
        label = 1;
        if (dialogDeferred.await(this) == coroutinesuspended) {
          return coroutinesuspended;
        }
        break;
      }
      case 1: {
        jobs = (Deferred) pendingJobs;
        w_2.n0(result);
        break;
      }
      case 2: {
        w_2.n0(result);
        int requestCode = SplitPageAct.REQUEST_CODE;
        FileUtils.finishAnimator(this.activity.getViewModel().animator);
        return Unit.INSTANCE;
      }
      default: {
        throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
      }
    }
    // Cleared before the second await, so the field no longer refers to the Deferred once it is
    // being awaited.
    pendingJobs = null;
    label = 2;
    if (jobs.await(this) == coroutinesuspended) {
      return coroutinesuspended;
    }
    int requestCode = SplitPageAct.REQUEST_CODE;
    SplitPageAct activity = this.activity;
    FileUtils.finishAnimator(activity.getViewModel().animator);
    return Unit.INSTANCE;
  }
}
