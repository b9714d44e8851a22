package com.bumptech.glide;

import androidx.webkit.WebViewFeature;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;

/** Helpers for WebView features, undelivered channel elements and serializer look-ups. */
public final class d_2 {

    public static final KSerializer[] g = new KSerializer[0];

    private d_2() {
    }

    public static boolean U(String feature) {
        return WebViewFeature.isFeatureSupported(feature);
    }

    public static RuntimeException k(Function1<Object, Unit> onUndeliveredElement, Object element, RuntimeException undeliveredElementException) {
        return OnUndeliveredElementKt.callUndeliveredElementCatchingException(onUndeliveredElement, element, (UndeliveredElementException) undeliveredElementException);
    }

    public static KSerializer<?> A(KClass<?> type) {
        return SerializersKt.serializerOrNull(type);
    }

    /** The label of a reported value. */
    public static app.settings.SettingsLabel a0(app.settings.SettingsItem item) {
        return new app.settings.SettingsLabel(item);
    }

    /** Settings of a custom snackbar that show themselves under an anchor view (through [#snackbar]). */
    public interface SnackbarSource {
        void showOn(android.view.View anchor);
    }

    /** Shows the snackbar the params describe under the anchor's window. */
    public static void Y(android.view.View anchor, SnackbarSource params) {
        params.showOn(anchor);
    }

    /** Shows a snackbar under the anchor's window whose content is the given view, placed by gravity and bottom margin. */
    public static void snackbar(android.view.View anchor, android.view.View content, int gravity, int bottomMargin,
            boolean fullWidth, int durationMs) {
        com.google.android.material.snackbar.Snackbar snackbar =
                com.google.android.material.snackbar.Snackbar.make(anchor, "", durationMs);
        android.view.ViewGroup layout = (android.view.ViewGroup) snackbar.getView();
        layout.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        layout.setPadding(0, 0, 0, 0);
        layout.removeAllViews();
        if (content != null) {
            layout.addView(content);
        }
        android.view.ViewGroup.LayoutParams lp = layout.getLayoutParams();
        if (fullWidth) {
            lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (lp instanceof android.widget.FrameLayout.LayoutParams) {
            ((android.widget.FrameLayout.LayoutParams) lp).gravity = gravity;
        } else if (lp instanceof androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) {
            ((androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) lp).gravity = gravity;
        }
        if (lp instanceof android.view.ViewGroup.MarginLayoutParams) {
            ((android.view.ViewGroup.MarginLayoutParams) lp).bottomMargin = bottomMargin;
        }
        layout.setLayoutParams(lp);
        snackbar.show();
    }
}
