/*
 * Gathers unrelated static helpers and a class whose interface methods mostly do nothing or return
 * fixed values. matchesWrapped compares a string with an expected value, also accepting it inside
 * one outer pair of parentheses. deleteSpansAround works out a range around a collapsed cursor
 * and, when CompositionSpan spans fall in it, deletes the range widened to cover those spans
 * whole. installLifecycleDispatcher sets up lifecycle reporting for an Activity, and
 * dispatchLifecycleEvent forwards events to that Activity's LifecycleRegistry. The class holds no
 * fields, so its instances share no state.
 */
package app.compat

import android.app.Activity
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.c4_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import androidx.lifecycle.v0_2
import component.ComponentImpl
import dependency.Dependency
import events.EventListener
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter.Callback as MenuCallback
import network.ConnectionWrapper
import registry.ComponentRegistrar
import sheet.PageAdapter
import sheet.SheetDefaults
import sheet.SheetHolder
import sheet.SheetParams
import androidx.emoji2.text.EmojiSpan as CompositionSpan
import spans.SpanDefaults
import strings.StringUtils
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

open class CompatHelper() : MenuCallback, ComponentRegistrar, EventListener, SheetHolder {
    /**
     * Ignores its argument and builds the same object as the no-argument constructor.
     */
    constructor(value: Any?) : this()

    companion object {
        // Three distinct instances that behave the same, since the class has no fields.
        @JvmField
        val THIRD = CompatHelper()
        @JvmField
        val SECOND = CompatHelper()
        @JvmField
        val FIRST = CompatHelper()

        // Exact equality wins first; otherwise current must be wholly wrapped, and its inside,
        // after StringUtils.trimBlanks, must equal expected. For example "( abc )" becomes " abc "
        // before trimming and is then compared with expected. A null expected only matches through
        // the trimmed comparison, which a String never equals.
        @JvmStatic
        fun matchesWrapped(current: String, expected: String?): Boolean {
            if (current == expected) return true
            // True when the whole string is enclosed in one balanced pair of parentheses.
            fun eq(): Boolean {
                // An empty string is not wrapped, so the substring below never sees an empty
                // string.
                if (current.isEmpty()) return false
                var depth = 0
                current.forEachIndexed { i, c ->
                    if (i == 0 && c != '(') return false
                    if (c == '(') depth++
                    else if (c == ')') {
                        // Returning to depth zero before the last character means the outer pair
                        // closes early, so "(a)(b)" fails at index 2.
                        depth--
                        if (depth == 0 && i != current.lastIndex) return false
                    }
                }
                // Leftover depth rejects unbalanced input such as "((a)" or a lone "(".
                return depth == 0
            }

            if (eq()) {
                val candidate = current
                // Passing the check guarantees at least two characters, so this substring is in
                // range; "()" gives an empty inside.
                val unwrapped = candidate.substring(1, candidate.length - 1)
                return StringUtils.trimBlanks(unwrapped).toString() == expected
            }
            return false
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openConnection2(url: String): ConnectionWrapper {
            // A URL that does not open an HttpURLConnection fails this cast with
            // ClassCastException, and a malformed URL throws MalformedURLException, which is an
            // IOException.
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            // The connection is already connected when wrapped; the caller owns it from here.
            return ConnectionWrapper(connection)
        }

        // Returns true only if it deleted text, which needs a non-null receiver and editable,
        // non-negative lengths, a collapsed selection and at least one CompositionSpan in the
        // range. In every other case the text is left alone and false is returned.
        @JvmStatic
        fun InputConnection?.deleteSpansAround(
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            stripNonSpacingMarks: Boolean
        ): Boolean {
            @Suppress("UNUSED_VARIABLE") val lock = SpanDefaults.LOCK
            var deleted = false
            if (editable != null && this != null && beforeLength >= 0 && afterLength >= 0) {
                var end: Int
                var cursorStart = Selection.getSelectionStart(editable)
                val cursorEnd = Selection.getSelectionEnd(editable)
                // A missing selection (-1) or a non-empty one is left untouched.
                if (cursorStart != -1 && cursorEnd != -1 && cursorStart == cursorEnd) {
                    if (stripNonSpacingMarks) {
                        val max1 = maxOf(beforeLength, 0)
                        val textLength = editable.length
                        // Walk back by code points; a broken surrogate pair yields -1.
                        cursorStart = run findStart@{
                            // A cursor outside the text gives -1.
                            if (cursorStart < 0 || textLength < cursorStart || max1 < 0) return@findStart -1
                            var remaining = max1
                            var index = cursorStart
                            var awaitingHigh = false
                            // Each loop pass counts one code point. A low surrogate must be
                            // followed backwards by a high one: for "a" plus an emoji pair, cursor
                            // 3 and length 1, index 2 (low) then index 1 (high) gives start 1.
                            while (remaining != 0) {
                                if (--index < 0) {
                                    // Running out of text stops at 0, unless it stops between the
                                    // two halves of a pair.
                                    return@findStart if (awaitingHigh) -1 else 0
                                }
                                val ch = editable[index]
                                if (awaitingHigh) {
                                    if (!Character.isHighSurrogate(ch)) return@findStart -1
                                    --remaining
                                    awaitingHigh = false
                                } else if (!Character.isSurrogate(ch)) {
                                    --remaining
                                } else if (Character.isHighSurrogate(ch)) {
                                    // A high surrogate met first means a lone half just before the
                                    // cursor.
                                    return@findStart -1
                                } else {
                                    awaitingHigh = true
                                }
                            }
                            index
                        }
                        val max2 = maxOf(afterLength, 0)
                        val endLength = editable.length
                        // Walk forward by code points; a broken surrogate pair yields -1.
                        end = run findEnd@{
                            if (cursorEnd < 0 || endLength < cursorEnd || max2 < 0) return@findEnd -1
                            var remaining = max2
                            var index = cursorEnd
                            var awaitingLow = false
                            while (remaining != 0) {
                                // Reaching the end stops at the text length, unless a low
                                // surrogate is still owed.
                                if (index >= endLength) {
                                    return@findEnd if (awaitingLow) -1 else endLength
                                }
                                val ch = editable[index]
                                if (awaitingLow) {
                                    if (!Character.isLowSurrogate(ch)) return@findEnd -1
                                    --remaining
                                    ++index
                                    awaitingLow = false
                                } else if (!Character.isSurrogate(ch)) {
                                    --remaining
                                    ++index
                                } else if (Character.isLowSurrogate(ch)) {
                                    return@findEnd -1
                                } else {
                                    // A high surrogate is stepped over and its low half is checked
                                    // on the next pass.
                                    ++index
                                    awaitingLow = true
                                }
                            }
                            index
                        }
                        // Either walk hitting a broken pair abandons the whole operation.
                        if (cursorStart == -1 || end == -1) {
                            return deleted
                        }
                    } else {
                        // This mode counts UTF-16 chars and clamps to the text: cursor 2 with
                        // beforeLength 5 gives start 0.
                        cursorStart = maxOf(cursorStart - beforeLength, 0)
                        end = minOf(cursorEnd + afterLength, editable.length)
                    }
                    val spans = editable.getSpans(cursorStart, end, CompositionSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        // Widens the range to the union of every span found, so no span is left
                        // half deleted.
                        spans.forEach { range ->
                            cursorStart = minOf(editable.getSpanStart(range), cursorStart)
                            end = maxOf(editable.getSpanEnd(range), end)
                        }
                        // Clamps the widened range back into the text.
                        val max = maxOf(cursorStart, 0)
                        val min = minOf(end, editable.length)
                        // The deletion acts on the editable directly, wrapped in a batch edit on
                        // the receiving InputConnection.
                        beginBatchEdit()
                        editable.delete(max, min)
                        endBatchEdit()
                        deleted = true
                    }
                }
            }
            return deleted
        }

        @JvmStatic
        fun installLifecycleDispatcher(activity: Activity) {
            // The v0_2 callbacks are registered only on API 29 and above; the fragment step below
            // runs on every level.
            if (Build.VERSION.SDK_INT >= 29) {
                activity.registerActivityLifecycleCallbacks(v0_2())
            }
            @Suppress("DEPRECATION")
            val fm = activity.fragmentManager
            // The tag check keeps repeated calls from adding a second ReportFragment.
            if (fm.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                fm.beginTransaction()
                    .add(ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit()
                // Runs the commit now instead of later, so the fragment is attached before this
                // method returns.
                fm.executePendingTransactions()
            }
        }

        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            // Activities that are not LifecycleOwners, or whose lifecycle is not a
            // LifecycleRegistry, are silently skipped.
            if (activity is LifecycleOwner) {
                val lifecycle = (activity as LifecycleOwner).lifecycle
                if (lifecycle is LifecycleRegistry) {
                    val registry = lifecycle as LifecycleRegistry
                    registry.handleLifecycleEvent(event)
                }
            }
        }
    }

    override fun onReady() = Unit

    override fun createPage(input: SheetParams): PageAdapter {
        // Returns the same SheetDefaults.EMPTY for any input.
        return SheetDefaults.EMPTY
    }

    fun shouldSkipSpans(spannable: Spannable): Boolean {
        return false
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(pm: PackageManager, packageName: String): Array<Signature>? {
        @Suppress("DEPRECATION") val packageInfo =
            pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        return packageInfo.signatures
    }

    /**
     * Returning false tells the menu presenter this callback did not handle the submenu.
     */
    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        return false
    }

    override fun onCloseMenu(
        menu: MenuBuilder,
        modeChange: Boolean
    ) {
    }

    /**
     * Returns a new ComponentImpl on every call, after casting the result of context.a to
     * Dependency.
     */
    override fun createComponent(context: c4_2): Any {
        context.a(Dependency::class.java) as Dependency
        return ComponentImpl()
    }

    override fun onEvent(id: Int, args: Any?) {
        // Other ids are ignored; for 6, 7 and 8 args must be null or a Throwable, or the cast
        // throws ClassCastException.
        if (id == 6 || id == 7 || id == 8) {
            args as Throwable?
        }
    }
}
