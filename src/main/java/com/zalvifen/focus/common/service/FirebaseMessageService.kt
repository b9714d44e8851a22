package com.zalvifen.focus.common.service

import android.content.Intent
import m4.AdConfig2
import com.bumptech.glide.c_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import core.AppGlobals

/**
 * Receives Firebase messaging callbacks, but only handleIntent acts. It calls
 * AppGlobals.handlePush when the intent action matches, and the other callbacks compute values and
 * discard them.
 */
class FirebaseMessageService : FirebaseMessagingService() {
    /**
     * super.handleIntent is not called, so an intent with any other action does nothing.
     */
    override fun handleIntent(intent: Intent?) {
        if (c_2.I("") == intent?.action) {
            AppGlobals.handlePush(AppGlobals.topic, AdConfig2.DEFAULT)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        c_2.I("")
        c_2.I("")
        remoteMessage.toString()
    }

    override fun onDeletedMessages() {
        c_2.I("")
        c_2.I("")
    }
}
