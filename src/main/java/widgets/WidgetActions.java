package widgets;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.widget.DocumentWidgetViews;

import application.AppContext;

/** The widget's RemoteViews of one type (0: the shortcut panel, else a popup's title and subtitle). */
public final class WidgetActions extends DocumentWidgetViews {
    public final int type;

    public WidgetActions(int type, int layoutId, Object data) {
        super(layoutId, data, type);
        this.type = type;
    }

    public static PendingIntent pendingIntent(int requestCode, String action) {
        Context context = AppContext.context();
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
