package receiver;

import android.app.Application;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.GlobalContext;
import app.data.room.PushDataJob;
import app.receiver.ToolbarLabels;

import com.zalvifen.focus.R;
import com.zalvifen.focus.popup.room.PushDataRoom;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Posts a popup notification and records it in the popup database. */
public final class ShowLabelsRunnable implements Runnable {
    public final ToolbarLabels labels;

    public ShowLabelsRunnable(ToolbarLabels labels) {
        this.labels = labels;
    }

    @Override
    public final void run() {
        Application app = GlobalContext.getApplication();
        NotificationManagerCompat.from(app).notify(labels.category, new NotificationCompat.Builder(app, app.getPackageName())
                .setSmallIcon(R.drawable.ic_file_pdf)
                .setContentTitle(labels.title)
                .setContentText(labels.body)
                .setAutoCancel(true)
                .build());
        PushDataRoom room = (PushDataRoom) PushDataRoom.instanceLazy.getValue();
        BuildersKt.launch(room.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PushDataJob(room, labels.category, labels.isSuccess, null));
    }
}
