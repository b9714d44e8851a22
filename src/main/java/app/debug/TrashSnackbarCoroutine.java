/*
 * A coroutine that calls emit on the shared PageStore with a key string and a MultiCaseLambda
 * built from the fragment and 3, then completes with the unit value when resumed.
 */
package app.debug;

import app.docs.PageStore;
import app.lambda.MultiCaseLambda;

public final class TrashSnackbarCoroutine extends bg.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int state;
    public final DocumentListFragment page;

    public TrashSnackbarCoroutine(DocumentListFragment documentListFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.page = documentListFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new TrashSnackbarCoroutine(this.page, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TrashSnackbarCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(vf.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object unit = vf.y_2.a;
        Object coroutineSingletons = ag.a_2.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i != 1) {
                // Any state other than 0 or 1 is rejected with IllegalStateException.
                throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
            qg.w_2.n0(obj);
            return unit;
        }
        qg.w_2.n0(obj);
        PageStore pageStore = PageStore.shared;
        String string = com.bumptech.glide.c_2.I("");
        MultiCaseLambda listUpdateCollector = new MultiCaseLambda(this.page, 3);
        // The suspended marker is returned without checking what emit returns, so this coroutine
        // finishes only by being resumed into state 1.
        this.state = 1;
        pageStore.emit(string, listUpdateCollector, this);
        return coroutineSingletons;
    }
}
