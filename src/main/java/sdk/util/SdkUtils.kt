/*
 * Collects unrelated helpers in one singleton: string settings with named aliases, name-to-index
 * lookup for kotlinx.serialization descriptors, saving cloud-bridge credentials in Facebook SDK
 * shared preferences, and resuming a coroutine continuation through its dispatcher. The file-level
 * Suppress lets the code use internal members of kotlinx.serialization and kotlinx.coroutines,
 * such as the Json schema cache, DispatchedContinuation state and ThreadLocalEventLoop. indexOf
 * and getElementIndex share a names map that is cached per descriptor under lockHolder.
 * registerName fills such a map and rejects a name that is already taken. The remaining fields
 * hold values that the code here does not read.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "DEPRECATION_ERROR", "TYPEALIAS_EXPANSION_DEPRECATION_ERROR", "INVISIBLE_SETTER")

package sdk.util

import android.content.Context
import com.facebook.internal.Logger
import app.compat.backnav.p0_2
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.deserializationNamesMap
import kotlinx.coroutines.ThreadLocalEventLoop
import qg.w_2

object SdkUtils {

    /**
     * Backing store for the named properties below; each textN is reached through exactly one
     * alias, for example appId reads and writes text1, and outStore reads and writes text10.
     */
    var text4: String = ""
    var text8: String = ""
    var text5: String = ""
    var text3: String = ""
    var text2: String = ""
    var text1: String = ""
    var text9: String = ""
    var text7: String = ""
    var text6: String = ""
    var text10: String = ""
    var initialized = false
    var appId: String
        get() = text1
        set(value) { text1 = value }
    var appKey: String
        get() = text2
        set(value) { text2 = value }
    var permanentKey: String
        get() = text3
        set(value) { text3 = value }
    var secondaryKey: String
        get() = text4
        set(value) { text4 = value }
    var offlineApiKey: String
        get() = text5
        set(value) { text5 = value }
    var offlineApiSecret: String
        get() = text6
        set(value) { text6 = value }
    var customUserIdDesc: String
        get() = text7
        set(value) { text7 = value }
    var customUserId: String
        get() = text8
        set(value) { text8 = value }
    var inStore: String
        get() = text9
        set(value) { text9 = value }
    var outStore: String
        get() = text10
        set(value) { text10 = value }
    var settingKeyName: String = ""
    var settingDefault: String = ""
    var deviceSalt: String = ""
    var desKey: String = ""
    var secretKey: String = ""
    var defaultBaseUrl: String = ""
    var baseUrlKey: String = ""
    @JvmField var keyPart: String = ""
    @JvmField var hostKey: String = ""
    @JvmField var defaultHost: String = ""
    @JvmField var pathSegment: String = ""

    val cacheOne = p0_2(1)
    val cacheTwo = p0_2(2)
    /**
     * Key under which the built names map is stored in a descriptor's schema-cache entry; both
     * lookup paths in indexOf read and write under it.
     */
    internal val lockHolder = kotlinx.serialization.json.internal.JsonDeserializationNamesKey
    val easingTypes = arrayOf<String>(
        "standard",
        "accelerate",
        "decelerate",
        "linear"
    )
    val undefinedToken: Any = kotlinx.coroutines.internal.Symbol("UNDEFINED")
    val reusableClaimedToken: Any = kotlinx.coroutines.internal.REUSABLE_CLAIMED

    fun registerName(
        map: LinkedHashMap<String, Int>,
        descriptor: SerialDescriptor,
        name: String,
        position: Int
    ) {
        // The kind affects only the wording of the error message.
        val isEnum = descriptor.kind == SerialKind.ENUM
        val kindName = if (isEnum) "enum value" else "property"
        // Example: if 'id' already maps to position 0 and position 2 also claims 'id', the message
        // names the element names at positions 2 and 0 and then the descriptor.
        if (map.containsKey(name)) {
            val elementName = descriptor.getElementName(position)
            val otherIndex = (map.getValue(name) as Number).toInt()
            val otherName = descriptor.getElementName(otherIndex)
            throw kotlinx.serialization.json.internal.JsonException("The suggested name '".plus(name).plus("' for ").plus(kindName).plus(" ").plus(elementName).plus(" is already one of the names for ").plus(kindName).plus(" ").plus(otherName).plus("").plus(descriptor))
        }
        // A name is stored only when it is new, so the first position to claim it keeps it.
        map.put(name, position)
    }

    /**
     * Returns the element index for a JSON key, or -3 when nothing matches; -3 is the no-match
     * value that SerialDescriptor.getElementIndex itself returns.
     */
    fun indexOf(descriptor: SerialDescriptor, json: Json, name: String): Int {
        val configuration = json.configuration
        // Case-insensitive lookup applies only to enum descriptors with decodeEnumsCaseInsensitive
        // on; that path skips getElementIndex and reads the names map with a lowercased key.
        val allowEnum = configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
        var match = -3
        val schemaCache = json._schemaCache

        if (allowEnum) {
            // Locale.ROOT makes lowercasing independent of the device locale; for example, a
            // Turkish locale would turn 'I' into a dotless i.
            val lowerName = name.lowercase(Locale.ROOT)
            val builder = { json.deserializationNamesMap(descriptor) }
            // Look up the cached names map, building and storing it on a miss
            var cache = schemaCache.get(descriptor, lockHolder)
            if (cache == null) {
                cache = builder.invoke()
                // The built map is stored through the cache's private 'map' field, read by
                // reflection; a descriptor with no entry yet gets a new ConcurrentHashMap with
                // capacity 2.
                val byDescriptor = schemaCache.javaClass.getDeclaredField("map").apply { isAccessible = true }.get(schemaCache) as MutableMap<Any?, Any?>
                var entries = byDescriptor[descriptor]
                if (entries == null) {
                    entries = ConcurrentHashMap<Any?, Any?>(2)
                    byDescriptor[descriptor] = entries
                }
                (entries as MutableMap<Any?, Any?>)[lockHolder] = cache
            }
            val index = (cache as Map<*, *>)[lowerName]
            // A key that is absent gives null, which falls back to match, still -3.
            return index as Int? ?: match
        }

        checkJsonNames(descriptor, json)
        var i = descriptor.getElementIndex(name)
        // A direct hit on the descriptor's own element names wins; alternative names are checked
        // only after a miss.
        if (i != -3) return i
        val flag = configuration.useAlternativeNames
        // Here i is -3, so turning off useAlternativeNames returns no match.
        if (!flag) return i

        val builder = { json.deserializationNamesMap(descriptor) }
        var cache = schemaCache.get(descriptor, lockHolder)
        if (cache == null) {
            cache = builder.invoke()
            val byDescriptor = schemaCache.javaClass.getDeclaredField("map").apply { isAccessible = true }.get(schemaCache) as MutableMap<Any?, Any?>
            var entries = byDescriptor[descriptor]
            if (entries == null) {
                entries = ConcurrentHashMap<Any?, Any?>(2)
                byDescriptor[descriptor] = entries
            }
            (entries as MutableMap<Any?, Any?>)[lockHolder] = cache
        }
        // This path looks up the name exactly as given, without lowercasing.
        val index = (cache as Map<*, *>)[name]
        return index as Int? ?: match
    }

    fun getElementIndex(descriptor: SerialDescriptor, json: Json, name: String, suffix: String): Int {
        val indexOf = indexOf(descriptor, json, name)
        // Turns no match into an exception. For name 'foo' on serialName 'User', the message reads
        // "User does not contain element with name 'foo'" followed by suffix exactly as passed.
        if (indexOf == -3) {
            throw SerializationException(descriptor.serialName + " does not contain element with name '" + name + "'" + suffix)
        }
        return indexOf
    }

    fun checkJsonNames(descriptor: SerialDescriptor, json: Json) {
        if (descriptor.kind == StructureKind.CLASS) {
            json.configuration
        }
    }

    fun saveCloudCredentials(map: HashMap<String, *>) {
        val prefs = com.facebook.FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", Context.MODE_PRIVATE) ?: return
        val id = map.get("dataset_id")
        val endpoint = map.get("endpoint")
        val constraints = map.get("access_key")
        // dataset_id, endpoint and access_key must all be present; if any is missing nothing is
        // written, so stored values are never partly replaced.
        if (id == null || endpoint == null || constraints == null) return
        // Each value is stored through toString, and apply writes the change to disk
        // asynchronously.
        prefs.edit().putString("dataset_id", id.toString()).putString("endpoint", endpoint.toString()).putString("access_key", constraints.toString()).apply()
        val constraints2 = Logger.Companion
        com.facebook.FacebookSdk.isLoggingBehaviorEnabled(com.facebook.LoggingBehavior.APP_EVENTS)
    }

    // Resumes a dispatched continuation through its dispatcher, or inline on the event loop when no dispatch is needed
    fun resumeCancellable(continuation: Continuation<Any?>, value: Any?, onCancellation: ((Throwable) -> Unit)?) {
        if (continuation is DispatchedContinuation<*>) {
            val dispatched = continuation
            // value is treated as an encoded Result. If it carries a failure, the state becomes
            // CompletedExceptionally; otherwise it is the plain value, wrapped together with
            // onCancellation when a handler is given.
            val exception = Result<Any?>(value).exceptionOrNull()
            var cancelled = false
            val state: Any? = if (exception == null) {
                if (onCancellation != null) CompletedWithCancellation(value, onCancellation) else value
            } else {
                CompletedExceptionally(exception, false)
            }
            val delegate = dispatched.continuation
            val context = dispatched.context
            val dispatcher: CoroutineDispatcher = dispatched.dispatcher
            // When the dispatcher must take over, the state and resume mode are stored on the
            // continuation before it is queued, so it can read them when it runs.
            if (dispatcher.isDispatchNeeded(context)) {
                dispatched._state = state
                dispatched.resumeMode = 1
                dispatcher.dispatch(dispatched.context, dispatched)
            } else {
                val eventLoop = ThreadLocalEventLoop.eventLoop
                // An active unconfined loop means this call is already inside a resume, so the
                // continuation is queued on that loop rather than run nested, which keeps stack
                // depth bounded.
                if (eventLoop.isUnconfinedLoopActive) {
                    dispatched._state = state
                    dispatched.resumeMode = 1
                    eventLoop.dispatchUnconfined(dispatched)
                } else {
                    // The use count marks the loop busy during the inline resume; every exit below
                    // decrements it exactly once, including the rethrow path.
                    eventLoop.incrementUseCount(true)
                    try {
                        val job = dispatched.context[l9.f_2.w] as Job?
                        if (job != null && !job.isActive) {
                            val cause: CancellationException = (job as JobSupport).getCancellationException()
                            dispatched.cancelCompletedResult(state, cause)
                            dispatched.resumeWith(Result.failure(cause))
                            cancelled = true
                        }
                        if (!cancelled) {
                            val countOrElement = dispatched.countOrElement
                            val delegateContext = delegate.context
                            // oldValue is passed back to k_2.c in the finally block when there is
                            // no completion or its clearThreadContext returns true, so the restore
                            // also happens if resumeWith throws.
                            val oldValue = kotlin.jvm.internal.k_2.e(delegateContext, countOrElement)
                            val completion: UndispatchedCoroutine<*>? = if (oldValue !== kotlin.jvm.internal.k_2.m) {
                                q9.f_2.R(delegate, delegateContext, oldValue)
                            } else {
                                null
                            }
                            try {
                                (delegate as Continuation<Any?>).resumeWith(Result(value))
                            } finally {
                                if (completion == null || completion.clearThreadContext()) {
                                    kotlin.jvm.internal.k_2.c(delegateContext, oldValue)
                                }
                            }
                        }
                        // Drains any unconfined tasks queued during the resume before this call
                        // returns.
                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (e: Throwable) {
                        // Exceptions from the resume or the drain go to handleFatalException; the
                        // method rethrows only if that call itself throws, and releases the loop
                        // first.
                        try {
                            dispatched.handleFatalException(e, null)
                        } catch (e2: Throwable) {
                            eventLoop.decrementUseCount(true)
                            throw e2
                        }
                    }
                    eventLoop.decrementUseCount(true)
                }
            }
        } else {
            // A plain continuation has no dispatcher or cancellation state, so it is resumed at
            // once on the calling thread.
            continuation.resumeWith(Result(value))
        }
    }

}
