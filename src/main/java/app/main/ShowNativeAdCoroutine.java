/*
 * Coroutine body with no suspension point that starts a native-layout load through PageLoader. The
 * load targets the container inside the activity binding's nativeLayout. It uses a key string, an
 * AdEventListener built with the activity and code 7, and the ad_native_default layout, with the
 * activity passed alongside. invoke creates a fresh copy, runs it once and returns Unit.
 */
package app.main;

import com.zalvifen.focus.R;
import android.widget.FrameLayout;

import kotlin.coroutines.Continuation;
import app.flow2.AdEventListener;
import app.loader2.PageLoader;
import kotlin.Unit;
import com.zalvifen.focus.ui.main.MainPageAct;
import com.bumptech.glide.c_2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;

public final class ShowNativeAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainPageAct activity;

    public ShowNativeAdCoroutine(MainPageAct mainPageAct, Continuation continuation) {
        super(2, continuation);
        this.activity = mainPageAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowNativeAdCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowNativeAdCoroutine showNativeAdCoroutine = (ShowNativeAdCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is ignored, which is harmless because this body never
        // suspends and always returns Unit.
        showNativeAdCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        PageLoader pageLoader = PageLoader.instance;
        MainPageAct mainPageAct = this.activity;
        FrameLayout frameLayout = MainPageAct.getBinding(mainPageAct).nativeLayout.container;
        AdEventListener adEventListener = new AdEventListener(mainPageAct, 7);
        // Unlike the banner call, this one supplies a layout resource and the activity, passes
        // null instead of a parameter map, and ends with 32 instead of 24.
        PageLoader.load(pageLoader, frameLayout, c_2.I(""), adEventListener, R.layout.ad_native_default, mainPageAct, null, 32);
        return Unit.INSTANCE;
    }
}
