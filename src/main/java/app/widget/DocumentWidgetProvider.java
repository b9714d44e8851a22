package app.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.zalvifen.focus.R;

import widgets.WidgetActions;

/** The home-screen widget: each placed widget shows the shortcut panel (WidgetActions type 0). */
public final class DocumentWidgetProvider extends AppWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        appWidgetManager.updateAppWidget(appWidgetIds, new WidgetActions(0, R.layout.widget_shortcuts, null));
    }
}
