/*
 * Base RemoteViews for widgets. It inflates the given layout from the app's own package and fills
 * it according to type.
 */
package app.widget;

import com.zalvifen.focus.R;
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
        // Type 0 sets two fixed labels from string resources and wires three click targets to
        // pending intents built with arguments 0, 1 and 3. data is not read in this case.
        switch (type) {
            case 0:
                setTextViewText(R.id.widget_text_first, AppContext.context().getString(R.string.widget_label_first));
                setTextViewText(R.id.widget_text_second, AppContext.context().getString(R.string.widget_label_second));
                setOnClickPendingIntent(R.id.widget_action_first, WidgetActions.pendingIntent(0, c_2.I("")));
                setOnClickPendingIntent(R.id.widget_action_second, WidgetActions.pendingIntent(1, c_2.I("")));
                setOnClickPendingIntent(R.id.nav_tab_fourth, WidgetActions.pendingIntent(3, c_2.I("")));
                return;
            default:
                // Every other type requires data to be a ToolbarLabels, otherwise the cast throws
                // ClassCastException. Its title and body fill the two text views.
                ToolbarLabels toolbarLabels = (ToolbarLabels) this.data;
                setTextViewText(R.id.text_title, toolbarLabels.title);
                setTextViewText(R.id.text_subtitle, toolbarLabels.body);
                return;
        }
    }
}
