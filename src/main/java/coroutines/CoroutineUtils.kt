/*
 * Static entry points that let Java code reach Kotlin and kotlinx.coroutines functions: result
 * checks, launch and async with a bit-mask default for the context, cancel, delay, withContext,
 * list builders, continuation resumption and a DataStore int key. Launch and async get their
 * context from contextOf, and withContext runs through withContextOf. No state is kept.
 */
package coroutines

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/** Static faces of kotlin/kotlinx functions (Result.throwOnFailure, launch, async, withContext, delay, cancel, listOf...). */
object CoroutineUtils {

    /** kotlin.ResultKt.throwOnFailure. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        // Result.success stores the raw value unchanged, so when result is the failure object a
        // suspend body is resumed with, getOrThrow throws its exception; any other value, null
        // included, returns normally.
        Result.success(result).getOrThrow()
    }

    /** kotlin.ResultKt.throwOnFailure. */
    @JvmStatic
    fun checkResult(result: Any?) {
        Result.success(result).getOrThrow()
    }

    /** kotlinx.coroutines.launch of a compiled suspend lambda; mask bit 1: default context. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(contextOf(context, mask), block = block as suspend CoroutineScope.() -> Unit)

    /** kotlinx.coroutines.launch; mask bit 1: default context. */
    @JvmStatic
    @JvmName("launchBlock")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(contextOf(context, mask), block = block)

    /** kotlinx.coroutines.launch of a compiled suspend lambda; mask bit 1: default context. */
    @JvmStatic
    fun `launch$default`(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        launch(scope, context, block, mask)

    /** kotlinx.coroutines.async; mask bit 1: default context. */
    @JvmStatic
    fun <T> async(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> T, mask: Int): Deferred<T> =
        scope.async(contextOf(context, mask), block = block)

    /** kotlinx.coroutines.async; mask bit 1: default context. */
    @JvmStatic
    fun <T> `async$default`(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> T, mask: Int): Deferred<T> =
        async(scope, context, block, mask)

    /** kotlinx.coroutines.Job.cancel(). */
    @JvmStatic
    fun cancel(job: Job) {
        // Passing null cancels with the library's default CancellationException, and the job's
        // children are cancelled with it.
        job.cancel(null)
    }

    /** kotlinx.coroutines.delay. */
    @JvmStatic
    suspend fun delay(timeMillis: Long) {
        // Fully qualified so the call reaches the library delay rather than this method.
        kotlinx.coroutines.delay(timeMillis)
    }

    /** kotlinx.coroutines.withContext, continuation first. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun withContext(continuation: Continuation<Any?>, context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? {
        // The reference keeps its suspend type so it can be cast below, because a suspend function
        // type is compiled as a function taking one more Continuation parameter.
        val withContext: suspend (CoroutineContext, suspend CoroutineScope.() -> Any?) -> Any? = ::withContextOf
        // Invoking it with the continuation appended starts withContextOf directly. The return is
        // either the block's result or COROUTINE_SUSPENDED, and in the second case the
        // continuation is resumed later with the result.
        return (withContext as (CoroutineContext, suspend CoroutineScope.() -> Any?, Continuation<Any?>) -> Any?)(context, block, continuation)
    }

    /** kotlin.collections.listOf. */
    @JvmStatic
    fun <T> listOf(items: Array<out T>): List<T> = kotlin.collections.listOf(*items)

    /** kotlin.collections.listOf. */
    @JvmStatic
    fun <T> listOfItems(items: Array<out T>): List<T> = kotlin.collections.listOf(*items)

    /** kotlin.collections.listOf(element). */
    @JvmStatic
    fun <T> singletonListOf(item: T): List<T> = kotlin.collections.listOf(item)

    /** kotlin.collections.arrayListOf. */
    @JvmStatic
    fun <T> arrayListOf(items: Array<out T>): ArrayList<T> = kotlin.collections.arrayListOf(*items)

    /** kotlin.collections.arrayListOf. */
    @JvmStatic
    fun <T> arrayListOfItems(items: Array<out T>): ArrayList<T> = kotlin.collections.arrayListOf(*items)

    /** Continuation.resume(value). */
    @JvmStatic
    fun <T> resumeWithValue(value: T, continuation: Continuation<T>) {
        // resumeWithValue and onAdLoaded both resume successfully, so the suspended code continues
        // with value as its result.
        continuation.resume(value)
    }

    /** Continuation.resume(value). */
    @JvmStatic
    fun <T> onAdLoaded(value: T, continuation: Continuation<T>) {
        continuation.resume(value)
    }

    /** Continuation.resumeWithException(exception). */
    @JvmStatic
    fun resumeWithError(continuation: Continuation<*>, exception: Throwable) {
        // resumeWithError and resumeWithException both resume with a failure, so the suspended
        // code throws exception at its suspension point.
        continuation.resumeWithException(exception)
    }

    /** Continuation.resumeWithException(exception). */
    @JvmStatic
    fun resumeWithException(continuation: Continuation<*>, exception: Throwable) {
        continuation.resumeWithException(exception)
    }

    /** androidx.datastore intPreferencesKey(name). */
    @JvmStatic
    fun resolve(name: String): Preferences.Key<Int> = intPreferencesKey(name)

    /**
     * Bit 1 of mask means no context was given, so EmptyCoroutineContext is used even if context
     * is non-null. Otherwise context must be non-null, or !! throws NullPointerException. Example:
     * mask 1 gives EmptyCoroutineContext; mask 0 or mask 2, whose lowest bit is clear, gives the
     * passed context.
     */
    private fun contextOf(context: CoroutineContext?, mask: Int): CoroutineContext =
        if (mask and 1 != 0) EmptyCoroutineContext else context!!

    /**
     * Declared suspend so that withContext can take a reference with the suspend calling
     * convention and call it with an explicit continuation.
     */
    private suspend fun withContextOf(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? =
        kotlinx.coroutines.withContext(context, block)
}
