package widgets;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.widget.DocumentWidgetViews;

import app.splash.flow.PopViewModel;

import application.AppContext;

import com.zalvifen.focus.ui.app.splash.AppSplashPageAct;

import modes.LaunchMode;

/** The widget's RemoteViews of one type (0: the shortcut panel, else a popup's title and subtitle). */
public final class WidgetActions extends DocumentWidgetViews {
    public final int type;

    public WidgetActions(int type, int layoutId, Object data) {
        super(layoutId, data, type);
        this.type = type;
    }

    /** A button's tap: opens the splash with the widget launch mode. */
    public static PendingIntent pendingIntent(int requestCode, String action) {
        return pendingIntent(requestCode, new Intent(action), LaunchMode.WIDGET);
    }

    /** A tap (a button's, a popup's): opens the splash with the intent's extras and the launch mode. */
    public static PendingIntent pendingIntent(int requestCode, Intent intent, LaunchMode mode) {
        Context context = AppContext.context();
        intent.setClass(context, AppSplashPageAct.class).putExtra(PopViewModel.Companion.getPopTypeKey(), mode.getCode());
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
