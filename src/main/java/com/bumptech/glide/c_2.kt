/*
 * Gathers static helpers that Java code calls across the app: view lookup by id, intents built on
 * the application context, share intents through a FileProvider, a view model's scope, Room
 * queries and colour splitting. The intent helpers chain: D makes the intent, d adds extras, and
 * y0 starts it and may finish the caller.
 */
package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.viewbinding.ViewBindings
import app.GlobalContext
import java.io.File
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope

/** The app's shared helpers (hidden strings, views, intents, view-model scope, Room queries). */
object c_2 {

    /**
     * Returns its argument unchanged.
     */
    @JvmStatic
    fun I(s: String): String = s

    @JvmStatic
    fun Q(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)

    /**
     * Does the same lookup as the View? form, typed by the caller. Both overloads erase to the
     * same JVM signature, so JvmName keeps them apart.
     */
    @JvmStatic
    @JvmName("findChildViewById")
    fun <T : View> Q(id: Int, view: View): T? = ViewBindings.findChildViewById(view, id)

    @JvmStatic
    fun W(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /**
     * Built on the application context, so the intent holds no reference to an activity.
     */
    @JvmStatic
    fun D(cls: Class<*>): Intent = Intent(GlobalContext.application, cls)

    @JvmStatic
    fun d(intent: Intent, pairs: Array<out Pair<String, Any?>>): Intent = intent.putExtras(bundleOf(*pairs))

    @JvmStatic
    @JvmName("putExtras")
    fun d(intent: Intent, vararg pairs: Pair<String, Any?>): Intent = intent.putExtras(bundleOf(*pairs))

    /**
     * When finish is true, the calling activity closes right after the new screen starts.
     */
    @JvmStatic
    fun y0(intent: Intent, activity: Activity, finish: Boolean) {
        activity.startActivity(intent)
        if (finish) activity.finish()
    }

    @JvmStatic
    fun y0(cls: KClass<out Activity>, activity: Activity, finish: Boolean) = y0(D(cls.java), activity, finish)

    @JvmStatic
    fun z0(intent: Intent, cls: Class<*>): Intent = intent.setClass(GlobalContext.application, cls)

    @JvmStatic
    fun E(action: String): Intent = Intent(action)

    /**
     * The content URI comes from the provider whose authority is the package name plus
     * ".fileprovider". That provider must cover the file's path, or getUriForFile throws
     * IllegalArgumentException. The read flag lets the receiving app open the URI.
     */
    @JvmStatic
    fun P(intent: Intent, path: String, mimeType: String): Intent = intent.setAction(Intent.ACTION_SEND)
        .setType(mimeType)
        .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(GlobalContext.application, GlobalContext.application.packageName + ".fileprovider", File(path)))
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    @JvmStatic
    fun R(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

    /**
     * Runs the query without the copy-to-memory option and without a cancellation signal; the
     * caller must close the returned cursor.
     */
    @JvmStatic
    fun j0(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery): Cursor = query(db, sqLiteQuery, false, null)

    /**
     * Splits a colour int into red, green and blue fractions from 0 to 1 and ignores alpha. For
     * example, 0xFF8000 gives 1.0, about 0.502, and 0.
     */
    @JvmStatic
    fun r(color: Int): FloatArray =
        floatArrayOf(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f)
}
