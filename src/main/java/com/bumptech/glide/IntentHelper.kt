/*
 * Gives readable names to some of c_2's helpers. decode and resolve return their input unchanged.
 * The intent methods forward to c_2's D, d and y0, which build an intent for a class, add extras
 * through a Bundle, and start the intent.
 */
package com.bumptech.glide

import android.app.Activity
import android.content.Intent

/** Readable twin of [c_2] for hidden strings and screen intents. */
object IntentHelper {

    @JvmStatic
    fun decode(s: String): String = s

    @JvmStatic
    fun resolve(s: String): String = s

    @JvmStatic
    fun createIntent(cls: Class<*>): Intent = c_2.D(cls)

    @JvmStatic
    fun putExtras(intent: Intent, vararg pairs: Pair<String, Any?>): Intent = c_2.d(intent, pairs)

    @JvmStatic
    fun startActivity(intent: Intent, activity: Activity, finish: Boolean) = c_2.y0(intent, activity, finish)
}
