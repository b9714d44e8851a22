/*
 * Finishes a split by recording the result, passing it to FileUtils.scan and then to
 * PageStore.shared.send, and finally resuming the waiting continuation with the same record.
 * invokeSuspend is a three-state machine: label 0 starts the scan, label 1 resumes after it and
 * label 2 resumes after send. Each path that ends normally calls resumeWith exactly once, whether
 * or not a step suspended.
 */
package app.solrimex;

import app.data.ParcelableRecord;
import app.docs.PageStore;
import files.FileUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CancellableContinuation;
import qg.w_2;

/**
 * Stores the split result on the view model, hands it to the file and page stores and resumes
 * the waiting continuation with it.
 */
public final class ResultForwardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public int label;
  public final ParcelableRecord result;
  public final SplitViewModel viewModel;
  public final CancellableContinuation continuation;

  public ResultForwardCoroutine(ParcelableRecord result, SplitViewModel viewModel, CancellableContinuation continuation, Continuation completion) {
    super(2, completion);
    this.result = result;
    this.viewModel = viewModel;
    this.continuation = continuation;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    SplitViewModel viewModel = this.viewModel;
    CancellableContinuation continuation = this.continuation;
    return new ResultForwardCoroutine(result, viewModel, continuation, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((ResultForwardCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    switch (label) {
      case 0: {
        w_2.n0(result);
        // A null result skips the view model, the scan and the send, and resumes the continuation
        // with null straight away.
        if (this.result == null) {
          continuation.resumeWith(this.result);
          return Unit.INSTANCE;
        }
        // Stored first because the send step below reads savedResult from the view model, not
        // this.result.
        viewModel.savedResult = this.result;
        label = 1;
        if (FileUtils.scan(this.result, this) == coroutinesuspended) {
          return coroutinesuspended;
        }
        break;
      }
      case 1: {
        w_2.n0(result);
        break;
      }
      case 2: {
        w_2.n0(result);
        continuation.resumeWith(this.result);
        return Unit.INSTANCE;
      }
      default: {
        throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
      }
    }
    PageStore store = PageStore.shared;
    String key = com.bumptech.glide.c_2.I("");
    // Reached both directly, after a scan that did not suspend, and from case 1, after one that
    // did.
    ParcelableRecord saved = viewModel.savedResult;
    // Set before send so that a resumed call takes case 2, which only resumes the continuation.
    label = 2;
    if (store.send(key, true, saved, this) == coroutinesuspended) {
      return coroutinesuspended;
    }
    continuation.resumeWith(this.result);
    return Unit.INSTANCE;
  }

}
