/*
 * Static Java entry points to Kotlin result and coroutine functions. launch and async always start
 * with CoroutineStart.DEFAULT and pick their context by mask. When bit 1 is set, the context
 * passed in is ignored and EmptyCoroutineContext is used instead: mask 1 or 3 gives the empty
 * context, and mask 0 or 2 keeps the one passed. withContext takes the continuation first and
 * passes it on last.
 */
package app.coroutine;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/** Static faces of kotlin/kotlinx functions (Result.throwOnFailure, launch, async, withContext, cancel). */
public class CoroutineUtils {

    protected CoroutineUtils() {
    }

    /** kotlin.ResultKt.throwOnFailure. */
    public static void throwOnFailure(Object result) {
        // Throws the exception held by a failed Result and does nothing for a successful one.
        ResultKt.throwOnFailure(result);
    }

    /** kotlinx.coroutines.launch; mask bit 1: default context. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, contextOf(context, mask), CoroutineStart.DEFAULT, block);
    }

    /** kotlinx.coroutines.async; mask bit 1: default context. */
    public static Deferred async(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.async(scope, contextOf(context, mask), CoroutineStart.DEFAULT, block);
    }

    /** kotlinx.coroutines.Job.cancel(). */
    public static void cancel(Job job) {
        // A null cause makes the job cancel with a default CancellationException.
        job.cancel((CancellationException) null);
    }

    /** kotlinx.coroutines.withContext, continuation first. */
    public static Object withContext(Continuation continuation, CoroutineContext context, Function2 block) {
        return BuildersKt.withContext(context, block, continuation);
    }

    private static CoroutineContext contextOf(CoroutineContext context, int mask) {
        // Only the lowest bit matters: for example, mask 2 has it clear and keeps the context
        // passed in.
        return (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
    }
}
