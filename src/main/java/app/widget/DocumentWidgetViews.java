package app.widget;

import android.widget.RemoteViews;

import app.receiver.ToolbarLabels;

import application.AppContext;

import com.zalvifen.focus.core.AllDocumentFocus;
import com.bumptech.glide.c_2;

import widgets.WidgetActions;

public abstract class DocumentWidgetViews extends RemoteViews {

    public final Object data;

    public DocumentWidgetViews(int layoutId, Object obj, int type) {
        super(AppContext.context().getPackageName(), layoutId);
        AllDocumentFocus.companion.getClass();
        this.data = obj;
        switch (type) {
            case 0:
                setTextViewText(2131297873, AppContext.context().getString(2131887023));
                setTextViewText(2131297863, AppContext.context().getString(2131887022));
                setOnClickPendingIntent(2131296906, WidgetActions.pendingIntent(0, c_2.I("")));
                setOnClickPendingIntent(2131296895, WidgetActions.pendingIntent(1, c_2.I("")));
                setOnClickPendingIntent(2131296884, WidgetActions.pendingIntent(3, c_2.I("")));
                return;
            default:
                ToolbarLabels toolbarLabels = (ToolbarLabels) this.data;
                setTextViewText(2131297914, toolbarLabels.title);
                setTextViewText(2131297891, toolbarLabels.body);
                return;
        }
    }
}
