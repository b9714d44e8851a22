/*
 * Coroutine body that registers a MainPageHandler (activity, code 2) with the shared PageStore
 * under a key string, passing itself as the continuation to emit. The first entry always returns
 * the suspended marker. The body then waits for the store to resume it and finishes with Unit in
 * state 1. Apart from the handler code, it follows the same steps as PreloadAdCoroutine.
 */
package app.main;

import kotlin.coroutines.Continuation;
import app.docs.PageStore;
import basics.Unit;
import com.zalvifen.focus.ui.main.MainPageAct;
import com.bumptech.glide.c_2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;

public final class PreloadBannerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final MainPageAct activity;

    public PreloadBannerCoroutine(MainPageAct mainPageAct, Continuation continuation) {
        super(2, continuation);
        this.activity = mainPageAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PreloadBannerCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreloadBannerCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            CoroutineUtils.throwOnFailure(obj);
            PageStore shared = PageStore.shared;
            String key = c_2.I("");
            MainPageHandler mainPageHandler = new MainPageHandler(this.activity, 2);
            // The state changes before emit runs, so any resume the store makes, even a quick one,
            // finds state 1.
            this.state = 1;
            // Always reports suspension; the store resumes this continuation itself.
            shared.emit(key, mainPageHandler, this);
            return coroutineSingletons;
        } else if (i == 1) {
            // Resuming with a failure rethrows it instead of returning Unit.
            CoroutineUtils.throwOnFailure(obj);
            return Unit.INSTANCE;
        } else {
            // Reached only if the body is resumed in a state other than 0 or 1.
            throw new IllegalStateException(c_2.I(""));
        }
    }
}
