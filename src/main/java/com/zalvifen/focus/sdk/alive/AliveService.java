/*
 * Foreground service tied to ForegroundNotifier.instance. Creation and every start command put it
 * in the foreground, and each start command also starts AliveTask.INSTANCE. Destruction clears the
 * notifier's started and alive flags before removing the foreground notification. The service
 * refuses binding and asks to be restarted if the system kills it.
 */
package com.zalvifen.focus.sdk.alive;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.ServiceCompat;

import app.service.ForegroundNotifier;

import tasks.AliveTask;

public final class AliveService extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        // Null refuses every bind, so the service is reachable only through start commands.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        ForegroundNotifier.instance.startForeground(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ForegroundNotifier notifier = ForegroundNotifier.instance;
        notifier.started = false;
        notifier.alive = false;
        try {
            // On API 24 and later the flag form from ServiceCompat removes the notification; older
            // versions use the boolean form with the same effect. Errors are printed rather than
            // rethrown, so onDestroy always returns normally.
            if (Build.VERSION.SDK_INT >= 24) {
                ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
            } else {
                stopForeground(true);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        ForegroundNotifier.instance.startForeground(this);
        AliveTask.INSTANCE.start();
        // START_STICKY
        return 1;
    }
}
