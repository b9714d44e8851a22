/*
 * Suspendable step for the language screen that checks a key in the shared future cache and then
 * hands over to layout loading. It follows the state-machine form: label 0 starts the work, label
 * 1 is the resume point after the cache check suspends, and any other label is rejected. The check
 * may finish at once, suspend and resume, or be skipped because the key is blank. In every case
 * the coroutine then schedules LanguageLayoutCoroutine with launchWhenStarted.
 */
package app.flow2;

import app.loader2.PageLoader;
import app.state.ContainsCoroutine;
import app.state.SettingsRef;
import app.state.FutureCache;
import app.state.FutureHolder;

import com.zalvifen.focus.ui.app.language.LanguagePageAct;

import kotlin.jvm.functions.Function2;

import kotlin.text.StringsKt;

import qg.e0_2;
import kotlinx.coroutines.CoroutineScope;
import qg.w_2;

import vf.y_2;

public final class LanguageCheckCoroutine extends bg.g_2 implements Function2<Object, Object, Object> {

    public final LanguagePageAct owner;

    /**
     * Resume point: 0 before the check, 1 after it. It is set before the suspending call so that a
     * resume skips the setup.
     */
    public int label;

    public LanguageCheckCoroutine(LanguagePageAct languagePageAct, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = languagePageAct;
    }
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LanguageCheckCoroutine(this.owner, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LanguageCheckCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(y_2.a);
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
            PageLoader pageLoader = PageLoader.instance;
            String key = com.bumptech.glide.c_2.I("");
            this.label = 1;
            pageLoader.getClass();
            SettingsRef.EMPTY.getClass();
            // With a blank key this stays FALSE, which never equals the suspended marker, so
            // control goes straight to scheduling the layout.
            Object obj2 = Boolean.FALSE;
            if (!StringsKt.isBlank(key)) {
                FutureHolder.DEFAULT.getClass();
                FutureCache stateCache2 = FutureHolder.DEFAULT;
                stateCache2.getClass();
                obj2 = w_2.t0(this, e0_2.b, new ContainsCoroutine(stateCache2, key, null));
            }
            // Returning the marker hands control back; the next invokeSuspend arrives with label 1
            // and takes the resume branch.
            if (obj2 == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        LanguagePageAct languagePageAct = this.owner;
        languagePageAct.getClass();
        com.bumptech.glide.e_2.k(languagePageAct).launchWhenStarted(new LanguageLayoutCoroutine(this.owner, null));
        return y_2.a;
    }

}
