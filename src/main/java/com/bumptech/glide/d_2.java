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
}
