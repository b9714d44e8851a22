/*
 * Static Java entry points onto Kotlin's result, coroutine-builder, delay, cancellation,
 * continuation, list and Room cursor helpers, each passing its arguments straight through. The
 * launch and async forms take an int mask whose bit 1 replaces the context argument with the empty
 * context.
 */
package qg;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;

/** R8-merged kotlin / kotlinx.coroutines top-level functions under one name, each handing on to the real one. */
public final class w_2 {
    private w_2() {
    }

    /** kotlin.ResultKt.throwOnFailure */
    public static void n0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** BuildersKt.launch with its defaults (mask bit 1: context) */
    public static Job X(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, int mask) {
        // Bit 1 set means the caller left out the context: mask 1 with Dispatchers.IO runs on the
        // scope's own context, while mask 0 keeps IO.
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    /** BuildersKt.async with its defaults (mask bit 1: context) */
    public static Deferred<Object> f(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Object>, ? extends Object> block, int mask) {
        // Same mask rule as X; the Deferred's await gives the block's result or rethrows its
        // exception.
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.async(scope, context, CoroutineStart.DEFAULT, block);
    }

    /** BuildersKt.withContext */
    public static Object t0(Continuation<? super Object> continuation, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Object>, ? extends Object> block) {
        // Returns COROUTINE_SUSPENDED when the block suspends; the caller's continuation comes
        // first here but last in withContext.
        return BuildersKt.withContext(context, block, continuation);
    }

    /** DelayKt.delay */
    public static Object s(long timeMillis, Continuation<? super Unit> continuation) {
        // A zero or negative time returns at once without suspending.
        return DelayKt.delay(timeMillis, continuation);
    }

    /** Job.cancel() */
    public static void j(Job job) {
        // A null cause makes the job build its own CancellationException.
        job.cancel((CancellationException) null);
    }

    /** CancellableContinuation.resume(value) */
    public static void h0(Object value, CancellableContinuation<Object> continuation) {
        // The value goes in as a success result; resuming a continuation that was already resumed
        // throws IllegalStateException.
        continuation.resumeWith(value);
    }

    /** CancellableContinuation.resumeWithException(exception) */
    public static void i0(CancellableContinuation<Object> continuation, Throwable exception) {
        // createFailure wraps the exception so the suspended caller sees it thrown.
        continuation.resumeWith(ResultKt.createFailure(exception));
    }

    /** CollectionsKt.listOf(element) */
    public static <T> List<T> Y(T element) {
        return CollectionsKt.listOf(element);
    }

    /** CollectionsKt.arrayListOf(element) */
    public static <T> ArrayList<T> b0(T element) {
        // Unlike the single-element list from Y, the list returned here is mutable.
        return CollectionsKt.arrayListOf(element);
    }

    /** androidx.room.util.CursorUtil.getColumnIndexOrThrow */
    public static int B(Cursor cursor, String name) {
        // Throws IllegalArgumentException when the cursor has no such column, instead of returning
        // -1.
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
