/*
 * Packs several unrelated one-argument callbacks into one function object, with `kind` choosing
 * the branch and `target` and `extra` holding the values that branch casts to the types it needs.
 * invoke is the entry point and routes by kind. SQL and auto-closer cases go to runStatement, and
 * future completion, cancellation, unposting and unlocking go to onError. Opening a picked file
 * goes to onResult, repository updates go to onBooleanResult, and the rename, activity-result and
 * disk-cache cases are handled inline. Pairing a kind with the wrong target or extra types fails
 * with ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package app.actions

import com.zalvifen.focus.R
import android.os.CancellationSignal
import androidx.fragment.app.FragmentActivity
import appcore.AppComponent
import okhttp3.internal.cache.DiskLruCache as DiskCache
import alldocument.ui.CleanerFragment
import com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct
import com.zalvifen.focus.ui.func.pdf.merge.select.MergeSelectPageAct
import app.storage.OutputPaths as PathHelper
import app.files.dialog.RenameDialogFragment
import app.debug.DocumentListFragment as Holder
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as Pending
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.sync.Mutex as Lock
import kotlinx.coroutines.android.HandlerContext as MainContext
import app.data.FileItem
import androidx.room.AutoCloser as CloseHandle
import androidx.activity.result.ActivityResult as LaunchResult
import app.focus.SearchFragment
import androidx.sqlite.db.SupportSQLiteDatabase
import core.AppContext as Store
import kotlinx.coroutines.Deferred as DeferredValue
import kotlinx.coroutines.Job as TaskHandle
import text.Strings

/**
 * Lambda<Any?>(1) declares arity one. Each helper reads the same `kind`, so calling a helper
 * directly with a kind it does not list sends it into that helper's else branch.
 */
class ActionHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Kind 1 runs one statement with its bind arguments and returns null. Every other kind,
     * including 2 from invoke, takes the auto-closer branch.
     */
    fun runStatement(db: SupportSQLiteDatabase): Any? {
        when (kind) {
            1 -> {
                val sql = target as String
                val bindArgs = extra as Array<Any?>
                db.execSQL(sql, bindArgs)
                return null
            }
            else -> {
                // Before the throw below, the auto-closer's callback field is cleared.
                target as CloseHandle
                (target as CloseHandle).onAutoCloseCallback = null
                // This path always ends with a NullPointerException.
                throw NullPointerException()
            }
        }
    }

    /**
     * Kind 0 reports both outcomes despite the name. A null error means success, and the completer
     * then receives the deferred's value. A CancellationException ends the future cancelled rather
     * than failed.
     */
    fun onError(error: Throwable?) {
        when (kind) {
            0 -> {
                if (error != null) {
                    val pending = target as Pending<Any?>
                    if (error is CancellationException) {
                        pending.setCancelled()
                    } else {
                        pending.setException(error)
                    }
                } else {
                    val pending = target as Pending<Any?>
                    // getCompleted is the experimental API the file opts in to. It throws
                    // IllegalStateException if the deferred has not finished, so this branch must
                    // run only after completion.
                    val value = (extra as DeferredValue<*>).getCompleted()
                    pending.set(value)
                }
            }
            // Kind 3 cancels both the optional platform signal and the coroutine job, and a null
            // signal is simply skipped.
            3 -> {
                (target as CancellationSignal?)?.cancel()
                (extra as TaskHandle).cancel()
            }
            // Kind 12 removes the runnable from the main dispatcher's handler, so it will not run
            // if it is still queued.
            12 -> (target as MainContext).handler.removeCallbacks(extra as Runnable)
            else -> (target as Lock).unlock(extra)
        }
    }

    /**
     * Kinds 5, 7 and 10 (the else branch) differ only in which fragment supplies the activity, and
     * kind 5 also refreshes the holder's items first. Each builds an intent for the single file
     * path, passes it with the activity to c_2.y0, then runs the extra callback.
     */
    fun onResult(file: FileItem) {
        when (kind) {
            5 -> {
                val holder = target as Holder
                holder.refreshItems()
                val intent = Store.get().createOpenIntentForPaths(listOf(file.path))
                // requireActivity throws IllegalStateException if the fragment is detached when
                // the result arrives.
                com.bumptech.glide.c_2.y0(intent, holder.requireActivity(), false)
                (extra as () -> Any?).invoke()
            }
            7 -> {
                val intent = Store.get().createOpenIntentForPaths(listOf(file.path))
                com.bumptech.glide.c_2.y0(intent, (target as CleanerFragment).requireActivity(), false)
                (extra as () -> Any?).invoke()
            }
            else -> {
                val intent = Store.get().createOpenIntentForPaths(listOf(file.path))
                com.bumptech.glide.c_2.y0(intent, (target as SearchFragment).requireActivity(), false)
                (extra as () -> Any?).invoke()
            }
        }
    }

    /**
     * Kinds 4 and 6 update and refresh only when the flag is true. The else branch (kind 9)
     * applies the search filter and updates under id 0 whatever the flag, and refresh always
     * follows update.
     */
    fun onBooleanResult(isSharedAccepted: Boolean) {
        when (kind) {
            4 -> {
                if (isSharedAccepted) {
                    AppComponent.repo().update((target as Holder).filterState.fileType, extra as List<*>)
                    AppComponent.repo().refresh()
                }
            }
            6 -> {
                if (isSharedAccepted) {
                    val repo = AppComponent.repo()
                    val fragment = target as CleanerFragment
                    repo.update(fragment.pageState().id, extra as List<*>)
                    AppComponent.repo().refresh()
                }
            }
            else -> {
                val repo = AppComponent.repo()
                SearchFragment.applyFilter(target as SearchFragment)
                repo.update(0, extra as List<*>)
                AppComponent.repo().refresh()
            }
        }
    }

    /**
     * Kinds 0, 3, 12 and 13 go to onError, 1 and 2 go to runStatement, 4, 6 and 9 go to
     * onBooleanResult, and 5, 7 and 10 go to onResult. Kinds 8 and 11 and any unlisted kind are
     * handled here. Every branch except runStatement returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                onError(p1 as Throwable?)
                return Unit
            }
            1 -> return runStatement(p1 as SupportSQLiteDatabase)
            2 -> return runStatement(p1 as SupportSQLiteDatabase)
            3 -> {
                onError(p1 as Throwable?)
                return Unit
            }
            4 -> {
                onBooleanResult(p1 as Boolean)
                return Unit
            }
            5 -> {
                onResult(p1 as FileItem)
                return Unit
            }
            6 -> {
                onBooleanResult(p1 as Boolean)
                return Unit
            }
            7 -> {
                onResult(p1 as FileItem)
                return Unit
            }
            8 -> {
                val name = p1 as String
                // The typed name plus a suffix from c_2.I is resolved to an output path. If a file
                // already exists there, the dialog shows an error and stays open; otherwise the
                // merge screen starts and the dialog is dismissed afterwards.
                val outputPath = PathHelper.resolve(
                    Strings.builderOf(name).append(com.bumptech.glide.c_2.I("")).toString()
                )
                val exists = File(outputPath).exists()
                if (exists) {
                    (target as RenameDialogFragment).showError((extra as MergeSelectPageAct).getString(R.string.msg_name_exists))
                } else {
                    val act = extra as MergeSelectPageAct
                    val viewModel = act.viewModel
                    // The value from c_2.D gets two keyed entries, the selected items and the
                    // resolved path, before it is passed with the activity to c_2.y0.
                    val intent = com.bumptech.glide.c_2.D(MergePageAct::class.java)
                    val pagesKey = com.bumptech.glide.c_2.I("")
                    val pages = viewModel.selectedItems
                    com.bumptech.glide.c_2.d(intent, Pair(pagesKey, pages))
                    val pathKey = com.bumptech.glide.c_2.I("")
                    com.bumptech.glide.c_2.d(intent, Pair(pathKey, outputPath))
                    com.bumptech.glide.c_2.y0(intent, act, false)
                    (target as RenameDialogFragment).dismiss()
                }
                return Unit
            }
            9 -> {
                onBooleanResult(p1 as Boolean)
                return Unit
            }
            10 -> {
                onResult(p1 as FileItem)
                return Unit
            }
            11 -> {
                val result = p1 as LaunchResult
                val resultCode = result.resultCode
                // -1 is Activity.RESULT_OK. Any other code, including a cancel, finishes the
                // activity held in extra.
                if (resultCode == -1) {
                    val loginClient = (target as com.facebook.login.x_2).b()
                    com.facebook.FacebookSdk
                    // Validate.sdkInitialized throws if the Facebook SDK is not initialized, so it
                    // runs before the callback request-code offset is read.
                    com.facebook.internal.Validate.sdkInitialized()
                    loginClient.i(com.facebook.FacebookSdk.getCallbackRequestCodeOffset() + 0, resultCode, result.data)
                } else {
                    (extra as FragmentActivity).finish()
                }
                return Unit
            }
            12 -> {
                onError(p1 as Throwable?)
                return Unit
            }
            13 -> {
                onError(p1 as Throwable?)
                return Unit
            }
            else -> {
                // Any kind not listed above lands here. The editor is detached while holding the
                // cache's monitor, the same lock taken by any code that synchronizes on this
                // cache.
                val cache = target as DiskCache
                val editor = extra as DiskCache.Editor
                synchronized(cache) {
                    editor.detach()
                }
                return Unit
            }
        }
    }
}
