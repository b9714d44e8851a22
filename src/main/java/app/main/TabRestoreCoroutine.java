/*
 * Reads one integer from a replay channel in PageStore.shared and selects a bottom tab from it.
 * The channel is fetched, and its key is removed from replayChannels before the first value is
 * awaited. A later lookup for the same key therefore no longer finds this entry. A null or missing
 * value counts as 0. A value of 1 selects STATE, 3 selects FILES, and any other number leaves the
 * tab bar unchanged.
 */
package app.main;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import bg.SuspendLambda;
import com.zalvifen.focus.ui.main.MainPageAct;
import com.bumptech.glide.c_2;
import conscrypt.FlowUtils;
import kotlin.jvm.functions.Function2;
import tabs.NavTab;
import kotlinx.coroutines.CoroutineScope;
import qg.CoroutineUtils;
import app.docs.PageStore;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TabRestoreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final MainPageAct activity;

    public TabRestoreCoroutine(MainPageAct activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TabRestoreCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TabRestoreCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = state;
        if (i == 0) {
            CoroutineUtils.throwOnFailure(result);
            PageStore pageStore = PageStore.shared;
            String key = c_2.I("");
            // Set before the lookup so that a resumed call skips the fetch and goes straight to
            // reading the awaited value.
            state = 1;
            Flow replayChannel = pageStore.getChannel(key, true);
            // The entry is removed right after fetching, before awaiting, so the map no longer
            // holds it even while this task is suspended.
            pageStore.replayChannels.remove(key);
            result = FlowUtils.firstOrNull(replayChannel, this);
            if (result == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i != 1) {
            throw new IllegalStateException(c_2.I(""));
        } else {
            CoroutineUtils.throwOnFailure(result);
        }
        Integer num = (Integer) result;
        // firstOrNull yields null when the flow ends without a value. That maps to 0, which
        // matches neither tab case.
        int intValue = num != null ? num.intValue() : 0;
        if (intValue == 1) {
            MainPageAct.getBinding(activity).tabBar.setCurrentTab(NavTab.STATE);
        } else if (intValue == 3) {
            MainPageAct.getBinding(activity).tabBar.setCurrentTab(NavTab.FILES);
        }
        return Unit.INSTANCE;
    }
}
