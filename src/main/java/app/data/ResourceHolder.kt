/*
 * Runs many unrelated callbacks and helpers through one class. The integer mode and the two
 * untyped slots, primary and secondary, decide how it behaves. Each constructor fills the slots
 * with the objects one role needs, and most methods cast those slots back to their expected types,
 * so calling a method on a holder built for another role fails with a ClassCastException. The
 * roles include a grouped most-recently-used map of pooled values, bucketed decoder entries,
 * window-insets handling, Glide fetch and decode callbacks, emoji-aware EditText helpers, ad SDK
 * callbacks and a crash-report continuation. The companion object adds cursor reading and small
 * string helpers.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.data

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteConstraintException
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.os.Handler
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText

import androidx.appcompat.R
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.internal.ViewUtils

import com.bumptech.glide.c_2
import com.bumptech.glide.load.data.DataFetcher
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mbridge.msdk.out.SDKInitStatusListener

import java.io.File
import java.util.concurrent.Executor


import adapter.AdapterErrors
import backends.CreationContextFactory
import backends.MetadataBackendRegistry
import behavior.BehaviorHost
import behavior.InsetsHandler
import androidx.core.provider.FontsContractCompat.FontRequestCallback as RequestCallback
import crash.CrashController
import com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import defaults.Defaults
import androidx.emoji2.viewsintegration.EmojiEditTextHelper
import androidx.emoji2.viewsintegration.EmojiEditTextHelper.HelperInternal
import com.bumptech.glide.load.engine.SourceGenerator
import androidx.core.provider.FontRequestWorker.TypefaceResult
import inject.Provider
import injection.Factory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.bitmap_recycle.Poolable
import report.ReportTask
import settings.Settings
import steps.StepListener
import steps.TaskStep
import storage.StoragePaths
import com.bumptech.glide.util.ExceptionPassthroughInputStream
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * These aliases shorten the generic Glide and androidx types that the methods below cast primary
 * and secondary to.
 */
private typealias LoadData = com.bumptech.glide.load.model.ModelLoader.LoadData<*>
private typealias Pool = androidx.core.util.Pools.Pool<List<Throwable>>
private typealias LinkedEntry = com.bumptech.glide.load.engine.bitmap_recycle.GroupedLinkedMap.LinkedEntry<Any?, Any?>
private typealias DecoderEntry = com.bumptech.glide.provider.ResourceDecoderRegistry.Entry<*, *>
private typealias Pair = androidx.core.util.Pair<*, *>

/**
 * Holds two values whose meaning and behaviour depend on [mode].
 */
class ResourceHolder private constructor() : OnApplyWindowInsetsListener,
    DataFetcher.DataCallback<Any>, DecodeCallbacks, SDKInitStatusListener,
    BiddingTokenCallback, Factory, SuccessContinuation<Settings?, Void?> {

    // equals, hashCode, toString and onApplyWindowInsets branch on this value; other methods
    // depend only on what the two slots hold.
    @JvmField
    var mode: Int = 0

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    // Preallocates slot contents for the given mode. Modes 7, 22 and 23 leave both slots null, and
    // any mode not listed gets a six-entry primary array and a fourteen-entry secondary array.
    constructor(mode: Int, extra: Int) : this() {
        this.mode = mode
        when (mode) {
            7 -> {}
            8 -> {
                this.secondary = Defaults.EMPTY
            }
            9 -> {
                this.primary = Paint()
                this.secondary = Path()
            }
            14 -> {
                // A LinkedEntry with a null key is the head that get, put, removeLast and toString
                // link entries around; their walks stop when they come back to it.
                this.primary = LinkedEntry(null)
                // Maps each key to its entry, so get and put find an entry without walking the
                // list.
                this.secondary = HashMap<Any?, Any?>()
            }
            19 -> {
                // Bucket names in first-use order; getResourceClasses visits buckets in this
                // order.
                this.primary = ArrayList<Any?>()
                // Maps each bucket name to its list of entries, filled through getOrAddEntryList.
                this.secondary = HashMap<Any?, Any?>()
            }
            25 -> {
                this.secondary = HashMap<Any?, Any?>()
            }
            22 -> {}
            23 -> {}
            else -> {
                // joinEntries later iterates the fourteen-entry secondary array.
                this.primary = arrayOf<String>(c_2.I(""), c_2.I(""), c_2.I(""), c_2.I(""),
                    c_2.I(""), c_2.I(""))
                this.secondary = arrayOf<String>(c_2.I(""), c_2.I(""), c_2.I(""),
                    c_2.I(""), c_2.I(""), c_2.I(""), c_2.I(""),
                    c_2.I(""), c_2.I(""), c_2.I(""), c_2.I(""),
                    c_2.I(""), c_2.I(""), c_2.I(""))
            }
        }
    }

    // Stores all three fields exactly as given, with no per-mode setup.
    constructor(mode: Int, primary: Any?, secondary: Any?) : this() {
        this.mode = mode
        this.primary = primary
        this.secondary = secondary
    }

    constructor(context: Context) : this() {
        this.mode = 28
        this.primary = context
        this.secondary = null
    }

    // getKeyListener, loadFromAttributes and onCreateInputConnection delegate to the helper built
    // here for this same EditText.
    constructor(editText: EditText) : this() {
        this.mode = 1
        this.primary = editText
        this.secondary = EmojiEditTextHelper(editText)
    }

    // Only secondary is set; setShadowPadding reads the CardView from it.
    constructor(view: CardView) : this() {
        this.mode = 2
        this.secondary = view
    }

    // The Rect is reused on every onApplyWindowInsets call as scratch space for the smallest child
    // insets.
    constructor(viewPager: ViewPager) : this() {
        this.mode = 6
        this.secondary = viewPager
        this.primary = Rect()
    }

    // Wraps the pool in a MultiModelLoaderFactory and delegates, which yields a mode-16 holder.
    constructor(pool: Pool) : this(MultiModelLoaderFactory(pool))

    // Same as the (mode, primary, secondary) constructor, with the arguments in the opposite
    // order.
    constructor(secondary: Any?, primary: Any?, mode: Int) : this() {
        this.mode = mode
        this.secondary = secondary
        this.primary = primary
    }

    constructor(host: BehaviorHost, listener: StepListener) : this() {
        this.mode = 5
        this.primary = host
        this.secondary = listener
    }

    // getDataClasses reads the factory from primary; the loader cache is kept in secondary.
    constructor(factory: MultiModelLoaderFactory) : this() {
        this.mode = 16
        this.secondary = com.bumptech.glide.load.model.ModelLoaderRegistry.ModelLoaderCache()
        this.primary = factory
    }

    // If the passthrough stream recorded an exception while decoding, the decoded bitmap goes back
    // to the pool before the exception is rethrown, so it is not lost to the pool. Without an
    // exception this returns normally.
    override fun onDecodeComplete(pool: BitmapPool, bitmap: Bitmap?) {
        val exception = (secondary as ExceptionPassthroughInputStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    // Sets the mark limit to the current buffer length while holding the stream's lock, so the
    // mark covers every byte the buffer already holds.
    override fun onObtainBounds() {
        val stream = primary as RecyclableBufferedInputStream
        synchronized(stream) {
            stream.marklimit = stream.buf.size
        }
    }

    // The identity check against the generator's current loadData means a failure from an earlier,
    // replaced load is ignored.
    override fun onLoadFailed(e: Exception) {
        val generator = secondary as SourceGenerator
        val loadData = primary as LoadData
        val current = generator.loadData
        if (current != null && current === loadData) {
            val fetcher = loadData.fetcher
            generator.cb.onDataFetcherFailed(generator.originalKey, e, fetcher, fetcher.dataSource)
        }
    }

    // With the same identity check, cacheable non-null data is stored on the generator and the
    // generator is rescheduled, so the cache write happens on its next run. Null or uncacheable
    // data goes straight to onDataFetcherReady with both the source key and the original key.
    override fun onDataReady(data: Any?) {
        val generator = secondary as SourceGenerator
        val loadData = primary as LoadData
        val current = generator.loadData
        if (current != null && current === loadData) {
            val strategy = generator.helper.diskCacheStrategy
            if (data != null && strategy.isDataCacheable(loadData.fetcher.dataSource)) {
                generator.dataToCache = data
                generator.cb.reschedule()
            } else {
                val fetcher = loadData.fetcher
                generator.cb.onDataFetcherReady(loadData.sourceKey, data, fetcher, fetcher.dataSource,
                    generator.originalKey)
            }
        }
    }

    // In mode 7 this equals an androidx Pair whose first and second match primary and secondary.
    // Every other mode falls back to identity.
    override fun equals(other: Any?): Boolean {
        return when (mode) {
            7 -> {
                var result = false
                if (other is Pair) {
                    val first = other.first
                    if (first === primary || first == primary) {
                        val second = other.second
                        if (second === secondary || second == secondary) {
                            result = true
                        }
                    }
                }
                result
            }

            else -> {
                super.equals(other)
            }
        }
    }

    // XOR of the two hashes, counting null as 0, which stays consistent with the mode-7 equals.
    // For example, hashes 5 and 3 give 6, and swapping the two values gives the same 6.
    override fun hashCode(): Int {
        return when (mode) {
            7 -> {
                (primary?.hashCode() ?: 0) xor (secondary?.hashCode() ?: 0)
            }

            else -> {
                super.hashCode()
            }
        }
    }

    // In mode 14 this prints each key with its value count from most to least recent, for example
    // "GroupedLinkedMap( {a:2}, {b:0} )". An empty map prints "GroupedLinkedMap(  )".
    override fun toString(): String {
        return when (mode) {
            7 -> {
                "Pair{" + primary + " " + secondary + "}"
            }
            14 -> {
                val stringBuilder = StringBuilder("GroupedLinkedMap( ")
                var current: LinkedEntry = (primary as LinkedEntry).next
                var hadEntries = false
                while (current != primary as LinkedEntry) {
                    stringBuilder.append('{')
                    stringBuilder.append(current.key)
                    stringBuilder.append(':')
                    stringBuilder.append(current.values?.size ?: 0)
                    stringBuilder.append("}, ")
                    current = current.next
                    hadEntries = true
                }
                // Removes the trailing ", " after the last entry, but only when at least one entry
                // was written.
                if (hadEntries) {
                    stringBuilder.delete(stringBuilder.length - 2, stringBuilder.length)
                }
                stringBuilder.append(" )").toString()
            }

            else -> {
                super.toString()
            }
        }
    }

    // In mode 6 the ViewPager handles the insets first. If they are not consumed, the same insets
    // go to every child, and each side keeps the smallest value any child returns. For example, a
    // top inset of 40 with children returning 40 and 0 becomes 0.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (mode) {
            6 -> {
                var applied: WindowInsetsCompat = ViewCompat.onApplyWindowInsets(view, insets)
                if (!applied.isConsumed) {
                    val rect = primary as Rect
                    rect.left = applied.getSystemWindowInsetLeft()
                    rect.top = applied.getSystemWindowInsetTop()
                    rect.right = applied.getSystemWindowInsetRight()
                    rect.bottom = applied.getSystemWindowInsetBottom()
                    val childCount = (secondary as ViewPager).childCount
                    for (index in 0 until childCount) {
                        val childInsets = ViewCompat.dispatchApplyWindowInsets(
                            (secondary as ViewPager).getChildAt(index), applied)
                        rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left)
                        rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top)
                        rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right)
                        rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom)
                    }
                    // Replaces the system window insets with the per-side minima collected above.
                    applied = applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom)
                }
                applied
            }

            else -> {
                // In the other modes the view's padding before insets, plus the system-bar insets,
                // drives the bottom sheet's padding, margins and peek height.
                val handler = primary as InsetsHandler
                val initialPadding = secondary as ViewUtils.RelativePadding
                val start = initialPadding.start
                val end = initialPadding.end
                val bottom = initialPadding.bottom
                val systemBars = insets.getInsets(7)
                val gestures = insets.getInsets(32)
                val behavior = handler.behavior as BottomSheetBehavior<*>
                behavior.insetTop = systemBars.top
                val isRtl = ViewUtils.isLayoutRtl(view)
                var paddingBottom = view.paddingBottom
                var paddingLeft = view.paddingLeft
                var paddingRight = view.paddingRight
                // This flag is kept because it also decides below whether the peek height is
                // recomputed.
                val paddingBottomInsets = behavior.paddingBottomSystemWindowInsets
                if (paddingBottomInsets) {
                    val insetBottom = insets.getSystemWindowInsetBottom()
                    behavior.insetBottom = insetBottom
                    paddingBottom = insetBottom + bottom
                }
                if (behavior.paddingLeftSystemWindowInsets) {
                    // Start and end map to left and right by layout direction. For example, in LTR
                    // with start 16 and systemBars.left 24, the left padding becomes 40; in RTL,
                    // end is used instead.
                    paddingLeft = (if (isRtl) end else start) + systemBars.left
                }
                if (behavior.paddingRightSystemWindowInsets) {
                    paddingRight = (if (!isRtl) end else start) + systemBars.right
                }
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                // layoutParams is reassigned only when a margin actually changed, which avoids a
                // needless layout request.
                var marginUpdated = false
                if (behavior.marginLeftSystemWindowInsets && layoutParams.leftMargin != systemBars.left) {
                    layoutParams.leftMargin = systemBars.left
                    marginUpdated = true
                }
                if (behavior.marginRightSystemWindowInsets && layoutParams.rightMargin != systemBars.right) {
                    layoutParams.rightMargin = systemBars.right
                    marginUpdated = true
                }
                if (behavior.marginTopSystemWindowInsets && layoutParams.topMargin != systemBars.top) {
                    layoutParams.topMargin = systemBars.top
                    marginUpdated = true
                }
                if (marginUpdated) {
                    view.layoutParams = layoutParams
                }
                // The top padding is kept as it is; only left, right and bottom follow the insets.
                view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
                val handleGestureInsets = handler.handleGestureInsets
                if (handleGestureInsets) {
                    behavior.gestureInsetBottom = gestures.bottom
                }
                // The peek height is recomputed only when the bottom or gesture inset may have
                // changed it.
                if (paddingBottomInsets || handleGestureInsets) {
                    behavior.updatePeekHeight(false)
                }
                // The insets are returned unconsumed, so they still reach other listeners.
                insets
            }
        }
    }

    // Builds a new MetadataBackendRegistry on each call, from the context and creation-context
    // factory that the two providers supply.
    override fun get(): Any {
        val context = (primary as Provider).get() as Context
        val contextFactory = (secondary as Provider).get()
        return MetadataBackendRegistry(context, contextFactory as CreationContextFactory)
    }

    /** Returns the last value stored under [key] and moves its entry to the front. */
    fun get(key: Poolable): Any? {
        // A new key gets a fresh entry registered in the map. For a key that is already present,
        // the map keeps its stored key and offer() is called on the passed one.
        var entry = (secondary as MutableMap<Any?, LinkedEntry?>)[key]
        if (entry == null) {
            entry = LinkedEntry(key)
            (secondary as MutableMap<Any?, LinkedEntry?>)[key] = entry
        } else {
            key.offer()
        }
        // Unlinks the entry and relinks it just after the head, marking it as most recently used.
        val previous = entry.prev
        previous.next = entry.next
        entry.next.prev = previous
        val head = primary as LinkedEntry
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry
        // Pops the newest value. When none remain, this returns null but leaves the empty entry in
        // the list for removeLast to drop.
        val size = entry.values?.size ?: 0
        return if (size > 0) {
            entry.values.removeAt(size - 1)
        } else {
            null
        }
    }

    // Synchronized so that lookups in the shared factory do not interleave.
    @Synchronized
    fun getDataClasses(modelClass: Class<*>): ArrayList<*> {
        return (primary as MultiModelLoaderFactory).getDataClasses(modelClass) as ArrayList<*>
    }

    // A NumberKeyListener is returned unchanged; any other listener, including null, is passed to
    // the emoji helper.
    fun getKeyListener(keyListener: KeyListener?): KeyListener? {
        return if (keyListener !is NumberKeyListener) {
            ((secondary as EmojiEditTextHelper).mHelper as HelperInternal).getKeyListener(keyListener)
        } else {
            keyListener
        }
    }

    // A bucket's name is appended to the order only the first time it is seen. Its list is created
    // on demand, and the live list is returned, so the caller's additions are stored directly.
    @Synchronized
    fun getOrAddEntryList(bucket: String): MutableList<Any?> {
        if (!(primary as MutableList<String>).contains(bucket)) {
            (primary as MutableList<String>).add(bucket)
        }
        var list = (secondary as MutableMap<String, MutableList<Any?>>)[bucket]
        if (list == null) {
            list = ArrayList()
            (secondary as MutableMap<String, MutableList<Any?>>)[bucket] = list
        }
        return list
    }

    // Walks buckets in first-use order and skips names with no entries. It keeps each resource
    // class once, in first-seen order, when the entry accepts a supertype of dataClass and
    // produces a subtype of resourceClass. For example, an entry (InputStream to Bitmap) queried
    // with (InputStream, Object) adds Bitmap.
    @Synchronized
    fun getResourceClasses(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        for (bucket in primary as List<String>) {
            val entries = (secondary as Map<String, List<DecoderEntry>>)[bucket] ?: continue
            for (entry in entries) {
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) &&
                    !result.contains(entry.resourceClass)
                ) {
                    result.add(entry.resourceClass)
                }
            }
        }
        return result
    }

    // The flag defaults to true when the attribute is missing. The typed array is recycled in
    // finally, even if reading it throws, before the emoji helper is enabled or disabled.
    fun loadFromAttributes(attributeSet: AttributeSet?, defStyleAttr: Int) {
        val typedArray = (primary as EditText).context.obtainStyledAttributes(attributeSet,
            R.styleable.AppCompatTextView, defStyleAttr, 0)
        val enabled: Boolean
        try {
            enabled = if (typedArray.hasValue(14)) typedArray.getBoolean(14, true) else true
        } finally {
            typedArray.recycle()
        }
        ((secondary as EmojiEditTextHelper).mHelper as HelperInternal).setEnabled(enabled)
    }

    // Passes the collected token to the signal callbacks as a success.
    override fun onBiddingTokenCollected(bidTokenInfo: String?) {
        (primary as SignalCallbacks).onSuccess(bidTokenInfo)
    }

    // Wraps the failure text in an AdError with a fixed code and reports only its message.
    override fun onInitFail(s: String?) {
        val adError: AdError = AdapterErrors.createAdError(105, s)
        (primary as InitializationCompleteCallback).onInitializationFailed(adError.message)
        adError.toString()
    }

    override fun onInitSuccess() {
        (primary as InitializationCompleteCallback).onInitializationSucceeded()
    }

    // Without a pool, this allocates a new array of exactly size bytes; otherwise it takes the
    // array from the pool.
    fun obtainByteArray(size: Int): ByteArray {
        val arrayPool = secondary as ArrayPool?
        if (arrayPool == null) {
            return ByteArray(size)
        }
        return arrayPool.get(size, ByteArray::class.java) as ByteArray
    }

    // A null connection stays null; any other connection is wrapped by the emoji helper.
    fun onCreateInputConnection(inputConnection: InputConnection?,
                                editorInfo: EditorInfo?): InputConnection? {
        val emojiHelper = secondary as EmojiEditTextHelper
        return if (inputConnection == null) {
            null
        } else {
            (emojiHelper.mHelper as HelperInternal).onCreateInputConnection(inputConnection, editorInfo)
        }
    }

    // Both outcomes are posted to the handler, so the callback runs on that handler's thread.
    // Result 0 delivers the typeface, and any other code is passed on as the failure reason.
    fun onTypefaceResult(typefaceResult: TypefaceResult) {
        val resultCode = typefaceResult.mResult
        if (resultCode == 0) {
            val callback = primary as RequestCallback
            (secondary as Handler).post { callback.onTypefaceRetrieved(typefaceResult.mTypeface) }
        } else {
            val callback = primary as RequestCallback
            (secondary as Handler).post { callback.onTypefaceRequestFailed(resultCode) }
        }
    }

    /** Adds [value] under [key], appending a new entry at the tail when the key is new. */
    fun put(key: Poolable, value: Any?) {
        var entry = (secondary as MutableMap<Any?, LinkedEntry?>)[key]
        if (entry == null) {
            entry = LinkedEntry(key)
            // Unlinks the new entry from itself before splicing it in just before the head, which
            // is the least recently used end.
            val previous = entry.prev
            previous.next = entry.next
            entry.next.prev = previous
            val head = primary as LinkedEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            (secondary as MutableMap<Any?, LinkedEntry?>)[key] = entry
        } else {
            key.offer()
        }
        // The value list is created only when the first value arrives.
        if (entry.values == null) {
            entry.values = ArrayList<Any?>()
        }
        entry.values.add(value)
    }

    /** Removes a value from the least recently used entry, dropping entries that are empty. */
    fun removeLast(): Any? {
        var last = primary as LinkedEntry
        while (true) {
            last = last.prev
            // Coming back to the head means every entry was tried without finding a value.
            if (last == primary as LinkedEntry) {
                return null
            }
            val size = last.values?.size ?: 0
            var removed: Any? = null
            if (size > 0) {
                removed = last.values.removeAt(size - 1)
            }
            if (removed != null) {
                return removed
            }
            // An entry that yielded nothing is unlinked, removed from the map, and its key gets
            // offer(); the loop then tries the next older entry.
            val previous = last.prev
            previous.next = last.next
            last.next.prev = previous
            val key = last.key
            (secondary as MutableMap<Any?, LinkedEntry?>).remove(key)
            (key as Poolable).offer()
        }
    }

    // When settings is non-null, this prepares the pending reports, sends them on the executor
    // held in primary, and completes reportsHandled. With null settings none of this runs. Either
    // way it returns an already completed task.
    override fun then(settings: Settings?): Task<Void?> {
        if (settings != null) {
            val controller = ((secondary as TaskStep).owner as ReportTask).controller as CrashController
            CrashController.prepareReports(controller)
            controller.reportCoordinator.sendReports(null, primary as Executor)
            controller.reportsHandled.trySetResult(null)
        }
        return Tasks.forResult(null)
    }

    // Stores the shadow bounds, then pads each side by its shadow plus its content padding; for
    // example, a shadow of 4 and content padding of 8 give a left padding of 12.
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        (secondary as CardView).mShadowBounds.set(left, top, right, bottom)
        val cardView = secondary as CardView
        cardView.setPadding(left + cardView.mContentPadding.left, top + cardView.mContentPadding.top, right + cardView.mContentPadding.right,
            bottom + cardView.mContentPadding.bottom)
    }

    companion object {
        @JvmStatic
        fun joinEntries(holder: ResourceHolder): String {
            val builder = StringBuilder()
            val length = (holder.secondary as Array<String>).size
            val result: String
            if (length <= 0) {
                result = ""
            } else {
                for (index in 0 until length) {
                    val entry = (holder.secondary as Array<String>)[index]
                    builder.append(c_2.I(""))
                    builder.append(c_2.I(""))
                    builder.append(c_2.I(""))
                    builder.append(c_2.I(""))
                    builder.append(c_2.I(""))
                    builder.append(entry)
                    builder.append(c_2.I(""))
                    if (index != length - 1) {
                        builder.append(c_2.I(""))
                        builder.append(c_2.I(""))
                        builder.append(c_2.I(""))
                    }
                }
                result = builder.toString()
            }
            return result
        }

        /** Reads every row of [cursor] that points to an existing file and hands it to [consumer]. */
        @JvmStatic
        fun readCursor(holder: ResourceHolder, cursor: Cursor?, consumer: ItemConsumer) {
            // use closes the cursor once reading ends, whether or not an exception is thrown.
            cursor?.use { rows ->
                try {
                    // A missing column throws here; the catch below then prints it and no rows are
                    // consumed.
                    val idIndex = rows.getColumnIndexOrThrow(c_2.I(""))
                    val nameIndex = rows.getColumnIndexOrThrow(c_2.I(""))
                    val pathIndex = rows.getColumnIndexOrThrow(c_2.I(""))
                    val sizeIndex = rows.getColumnIndexOrThrow(c_2.I(""))
                    val dateIndex = rows.getColumnIndexOrThrow(c_2.I(""))
                    val tagIndex = rows.getColumnIndexOrThrow(c_2.I(""))
                    while (rows.moveToNext()) {
                        val tag = rows.getString(tagIndex)
                        // Rows with a blank tag, rows whose path contains the excluded path, and
                        // rows whose path is not an existing file are skipped.
                        if (tag.isNullOrBlank()) {
                            continue
                        }
                        val path = rows.getString(pathIndex)
                        if (path.contains(StoragePaths.excludedPath(), false)) {
                            continue
                        }
                        val id = rows.getLong(idIndex)
                        if (!File(path).isFile) {
                            continue
                        }
                        consumer.invoke(FileItem(id, displayName(rows.getString(nameIndex), path), path,
                            rows.getLong(sizeIndex), rows.getLong(dateIndex), tag))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /** Rethrows [e] unless it reports a unique constraint violation. */
        @JvmStatic
        fun rethrowUnlessUniqueViolation(e: SQLiteConstraintException) {
            // An exception with no message is always rethrown. Otherwise it is swallowed when the
            // message contains "unique" in any case, or either numeric code. For example, "UNIQUE
            // constraint failed" is swallowed, while "NOT NULL constraint failed" is rethrown.
            val message = e.message ?: throw e
            if (!message.contains("unique", true) && !message.contains("2067", false) &&
                !message.contains("1555", false)
            ) {
                throw e
            }
        }

        /** Falls back to the last path segment when [name] is blank. */
        @JvmStatic
        fun displayName(name: String?, path: String): String {
            // For example, a blank name with path "/music/a/b.mp3" gives "b.mp3". A path with no
            // separator is returned whole, because lastIndexOf gives -1 and the substring starts
            // at 0.
            return if (name.isNullOrBlank()) {
                path.substring(path.lastIndexOf(File.separator) + 1)
            } else {
                name
            }
        }
    }
}
