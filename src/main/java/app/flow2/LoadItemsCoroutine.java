/*
 * Publishes the supported locales from LocaleUtils into the view model's reader flow as a single
 * emission, then finishes. Label 0 builds the list and emits it. If emit suspends, the coroutine
 * returns the suspended marker and later resumes with label 1, which only completes.
 */
package app.flow2;

import app.locale.LocaleUtils;
import flow.LanguageViewModel;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;
import qg.w_2;

import tg.t_2;

import vf.y_2;

public final class LoadItemsCoroutine extends bg.g_2 implements Function2<Object, Object, Object> {

    /**
     * View model whose reader flow receives the locale list.
     */
    public final LanguageViewModel owner;

    public int label;

    public LoadItemsCoroutine(LanguageViewModel languageViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = languageViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadItemsCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadItemsCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = ag.a_2.COROUTINE_SUSPENDED;
        int i = label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
            w_2.n0(obj);
        } else {
            w_2.n0(obj);
            kotlinx.coroutines.flow.MutableSharedFlow flow = this.owner.reader;
            ArrayList supportedLocales = LocaleUtils.supportedLocales();
            this.label = 1;
            // MutableSharedFlow.emit can suspend while the flow's buffer is full; label is already
            // 1, so the resume path skips a second emission.
            if (flow.emit(supportedLocales, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return y_2.a;
    }

}
