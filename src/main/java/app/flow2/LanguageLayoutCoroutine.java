/*
 * Loads the language screen's native ad into its frame in one step that never suspends. It picks
 * the small or full layout from a flag, then passes the frame, a key, a selector-0 AdEventListener
 * and the activity to PageLoader.load. Selector 0 reacts only to show failures, by hiding the
 * frame, so ad close and load callbacks do nothing here.
 */
package app.flow2;

import android.widget.FrameLayout;

import app.callback.FlagHolder;
import app.loader2.PageLoader;
import app.ui.binding.LanguagePickerBinding;

import com.zalvifen.focus.R;
import com.zalvifen.focus.ui.app.language.LanguagePageAct;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import qg.w_2;

import vf.y_2;

public final class LanguageLayoutCoroutine extends bg.g_2 implements Function2<Object, Object, Object> {

    public final LanguagePageAct activity;

    public LanguageLayoutCoroutine(LanguagePageAct languagePageAct, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = languagePageAct;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LanguageLayoutCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly and returns the final value without checking for suspension,
        // because invokeSuspend has no suspension point.
        LanguageLayoutCoroutine languageLayoutCoroutine = (LanguageLayoutCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Object unit = y_2.a;
        languageLayoutCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = ag.a_2.COROUTINE_SUSPENDED;
        w_2.n0(obj);
        // A true flag chooses the small layout and false the full one.
        int layoutId = ((Boolean) FlagHolder.flags.flag.invoke()).booleanValue() ? R.layout.ad_lang_native_small_apphub : R.layout.ad_lang_native_apphub;
        PageLoader pageLoader = PageLoader.instance;
        LanguagePageAct languagePageAct = this.activity;
        int i = LanguagePageAct.INITIAL_STATE;
        FrameLayout frameLayout = ((LanguagePickerBinding) languagePageAct.binding()).nativeAd.frame;
        String key = com.bumptech.glide.c_2.I("");
        AdEventListener listener = new AdEventListener(this.activity, 0);
        PageLoader.load(pageLoader, frameLayout, key, listener, layoutId, this.activity, null, 32);
        return y_2.a;
    }

}
