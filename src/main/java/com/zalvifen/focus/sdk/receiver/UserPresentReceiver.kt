/*
 * For the matching broadcast action, requests config with a true flag, runs the unlock callback if
 * one is set, queues an event flush, then initialises analytics.
 */
package com.zalvifen.focus.sdk.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bumptech.glide.c_2
import app.config.ConfigGate
import state.AppState
import app.ads2.EventTracker
import app.tracking.AnalyticsInitializer

class UserPresentReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (c_2.I("") == intent?.action) {
            ConfigGate.instance.requestConfig(true)
            AppState.onUnlock?.invoke()
            EventTracker.instance.enqueueFlush()
            // Throws if no application is stored, and by then the earlier steps have already run.
            AnalyticsInitializer.initAnalytics(AppState.application ?: throw UninitializedPropertyAccessException(c_2.I("")))
        }
    }
}
