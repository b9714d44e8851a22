/*
 * Reaches the installed WebView's support-library glue by reflection. g loads the glue's
 * reflection utility class through the WebView provider's class loader, calls its static factory
 * method, and returns the handler it produces. k gives Java code a lifecycle owner's coroutine
 * scope.
 */
package com.bumptech.glide;

import android.os.Build;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Helpers for lifecycle coroutine scopes and the WebView glue provider factory. */
public final class e_2 {

    private e_2() {
    }

    public static LifecycleCoroutineScope k(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static InvocationHandler g() throws IllegalAccessException, InvocationTargetException, ClassNotFoundException, NoSuchMethodException {
        // Passing false loads the class without running its static initializers. A missing class
        // or method surfaces as one of the declared checked exceptions.
        Class<?> fetcher = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, webViewClassLoader());
        Method create = fetcher.getDeclaredMethod("createWebViewProviderFactory");
        return (InvocationHandler) create.invoke(null);
    }

    private static ClassLoader webViewClassLoader() throws IllegalAccessException, InvocationTargetException, ClassNotFoundException, NoSuchMethodException {
        // WebView.getWebViewClassLoader exists from API 28. Older versions get the provider object
        // from the hidden WebViewFactory.getProvider and use its class's loader.
        if (Build.VERSION.SDK_INT >= 28) {
            return WebView.getWebViewClassLoader();
        }
        Method getProvider = Class.forName("android.webkit.WebViewFactory").getDeclaredMethod("getProvider");
        getProvider.setAccessible(true);
        return getProvider.invoke(null).getClass().getClassLoader();
    }
}
