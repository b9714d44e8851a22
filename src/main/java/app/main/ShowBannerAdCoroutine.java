/*
 * Coroutine body with no suspension point. It asks PageLoader to load into the activity binding's
 * bannerView, using a key string, a new BannerLoadListener and a one-entry string map. It then
 * launches ResetFlagCoroutine through e_2.k(activity). invoke runs the body once on a fresh copy
 * and returns Unit regardless.
 */
package app.main;

import android.widget.LinearLayout;

import kotlin.coroutines.Continuation;
import app.files.dialog.BannerLoadListener;
import app.loader2.PageLoader;
import kotlin.Pair;
import kotlin.Unit;
import collections.MapUtils;
import com.zalvifen.focus.ui.main.MainPageAct;
import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;

public final class ShowBannerAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainPageAct activity;

    public ShowBannerAdCoroutine(MainPageAct mainPageAct, Continuation continuation) {
        super(2, continuation);
        this.activity = mainPageAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowBannerAdCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowBannerAdCoroutine showBannerAdCoroutine = (ShowBannerAdCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showBannerAdCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        PageLoader pageLoader = PageLoader.instance;
        // Despite the variable name, the target is a FrameLayout taken from the binding.
        android.widget.FrameLayout linearLayout = MainPageAct.getBinding(this.activity).bannerView;
        String key = c_2.I("");
        BannerLoadListener listener = new BannerLoadListener();
        Pair[] pairArr = new Pair[1];
        pairArr[0] = new Pair(c_2.I(""), c_2.I(""));
        // Next to the native call in ShowNativeAdCoroutine, the banner passes 0 and null where the
        // native call passes a layout resource and the activity. It also passes the map where the
        // native call passes null, and it ends with 24 instead of 32.
        PageLoader.load(pageLoader, linearLayout, key, listener, 0, null, MapUtils.mapOf(pairArr), 24);
        // The reset runs as a separate launched coroutine, so this body returns without waiting
        // for the messages emit.
        CoroutineUtils.launch(e_2.k(this.activity), null, new ResetFlagCoroutine(this.activity, null), 3);
        return Unit.INSTANCE;
    }
}
