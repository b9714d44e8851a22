/*
 * Runs one placement's ad load as a resumable coroutine. Each entry of items is checked against
 * its request limit by StateStore.allows, then passed to StateStore.request with this session as
 * the continuation. The index and label fields survive suspension, so a loader resuming the
 * session returns to the same entry. A success caches the loader and reports it, while a failure
 * is reported and the next entry is tried. The final value is TRUE when some entry loaded and
 * FALSE when the list ran out.
 */
package app.state;

import ads.AdTracker;
import androidx.fragment.app.FragmentActivity;
import app.adlistener.BaseLoader;
import app.coroutine.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import app.model.SettingsEntry;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

/** One placement's load: tries its entries in order until a loader loads one, caches it and tells the load's listener; the result says whether one did. */
public final class AdSession extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final FutureCache cache;
    public final String key;
    public final boolean forceReload;
    public final AdTracker tracker;
    /**
     * Entries in the order they are tried. index points at the one in progress.
     */
    public final List items;
    public final FragmentActivity activity;
    public int index;
    /**
     * 1 while a request is suspended waiting for its loader, 0 otherwise.
     */
    public int label;

    public AdSession(FutureCache cache, String key, boolean forceReload, AdTracker tracker, List items, FragmentActivity activity, Continuation continuation) {
        super(2, continuation);
        this.cache = cache;
        this.key = key;
        this.forceReload = forceReload;
        this.tracker = tracker;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A fresh session that starts at index 0. The scope argument is not kept.
        return new AdSession(cache, key, forceReload, tracker, items, activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AdSession) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Resumed after a suspended request: result holds the loaded ad or a failure.
        if (this.label == 1) {
            this.label = 0;
            try {
                ResultKt.throwOnFailure(result);
                return loaded(result);
            } catch (Throwable t) {
                this.tracker.reportError(t);
                // The failed entry is skipped, and the loop below tries the next one.
                this.index++;
            }
        }
        while (this.index < this.items.size()) {
            SettingsEntry entry = (SettingsEntry) this.items.get(this.index);
            StateStore store = StateStore.getInstance();
            // Entries over their request limit are skipped with no request and no error report.
            if (!store.allows(entry)) {
                this.index++;
                continue;
            }
            this.tracker.setAdData(entry);
            // Set before the call, so a later resume lands in the branch above.
            this.label = 1;
            Object value;
            try {
                value = store.request(this.activity, entry, this.tracker, this);
            } catch (Throwable t) {
                // A synchronous throw means no resume will come, so the label is cleared before
                // moving on.
                this.label = 0;
                this.tracker.reportError(t);
                this.index++;
                continue;
            }
            // The loader will resume this session later, so the caller gets the suspension marker.
            if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return value;
            }
            this.label = 0;
            return loaded(value);
        }
        // Also the result for an empty entry list.
        return Boolean.FALSE;
    }

    private Object loaded(Object value) {
        StateStore.getInstance().put(this.key, (BaseLoader) value);
        // The loader's load callback made the first call; this second one, once cached, reports the load to the listener
        this.tracker.onAdLoaded((BaseLoader) value);
        return Boolean.TRUE;
    }
}
