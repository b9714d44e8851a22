/*
 * Builds and posts one notification from a set of labels, then starts a coroutine in the popup
 * database's scope to record that they were shown. The labels' category serves as notification id,
 * as pending-intent request code and as the int extra read by the popup screen. The database write
 * runs asynchronously, so run returns before it finishes.
 */
package receiver;

import android.app.Application;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.GlobalContext;
import app.data.room.PushDataJob;
import app.receiver.ToolbarLabels;
import app.splash.flow.PopViewModel;

import com.zalvifen.focus.R;
import com.zalvifen.focus.popup.room.PushDataRoom;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import modes.LaunchMode;

import widgets.WidgetActions;

/** Posts a popup notification (its view and a tap that opens the splash in the popup mode) and records it in the popup database. */
public final class ShowLabelsRunnable implements Runnable {
    public final ToolbarLabels labels;

    public ShowLabelsRunnable(ToolbarLabels labels) {
        this.labels = labels;
    }

    @Override
    public final void run() {
        Application app = GlobalContext.getApplication();
        // Posting again with the same category replaces the earlier notification; auto-cancel
        // removes it when tapped, and the channel id is the app's package name.
        NotificationManagerCompat.from(app).notify(labels.category, new NotificationCompat.Builder(app, app.getPackageName())
                .setSmallIcon(R.drawable.ic_file_pdf)
                .setContentTitle(labels.title)
                .setContentText(labels.body)
                .setCustomContentView(new WidgetActions(1, R.layout.widget_popup, labels))
                .setContentIntent(WidgetActions.pendingIntent(labels.category,
                        new Intent().putExtra(PopViewModel.Companion.getIntExtraKey(), labels.category), LaunchMode.POP))
                .setAutoCancel(true)
                .build());
        // The lazy database instance is created on its first access here.
        PushDataRoom room = (PushDataRoom) PushDataRoom.instanceLazy.getValue();
        BuildersKt.launch(room.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PushDataJob(room, labels.category, labels.isSuccess, null));
    }
}
