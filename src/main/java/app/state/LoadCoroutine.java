/*
 * Coroutine body that starts an AdSession as an async job on the main dispatcher within the
 * caller's scope and records the resulting Deferred in the FutureCache under the key. It returns
 * at once without waiting for the load, and ContainsCoroutine can later await that entry. The
 * cache, key, reload flag, AdTracker, items and activity are passed unchanged to the AdSession.
 */
package app.state;

import ads.AdTracker;
import androidx.fragment.app.FragmentActivity;
import kotlinx.coroutines.CoroutineScope;
import app.coroutine.CoroutineUtils;
import kotlinx.coroutines.Deferred;
import app.coroutine.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import app.coroutine.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutine.main.MainDispatcherLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class LoadCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final FutureCache cache;
    public final String key;
    public final boolean forceReload;
    public final AdTracker loader;
    public final List items;
    public final FragmentActivity callback;
    public Object scope;

    public LoadCoroutine(FutureCache cache, String key, boolean forced, AdTracker loader, List items, FragmentActivity callback, Continuation continuation) {
        super(2, continuation);
        this.cache = cache;
        this.key = key;
        this.forceReload = forced;
        this.loader = loader;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LoadCoroutine loadCoroutine = new LoadCoroutine(cache, key, forceReload, loader, items, callback, continuation);
        // create stores the launching scope so that invokeSuspend can use it as the parent of the
        // async job.
        loadCoroutine.scope = value;
        return loadCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoadCoroutine loadCoroutine = (LoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invoke runs the body once and returns Unit; since invokeSuspend never suspends, ignoring
        // its result loses nothing.
        loadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineDispatcher defaultDispatcher = Dispatchers.Default;
        // Starts the load and keeps its result under the key
        Deferred deferred = CoroutineUtils.async(coroutineScope, MainDispatcherLoader.dispatcher, new AdSession(this.cache, this.key, this.forceReload, this.loader, this.items, this.callback, null), 2);
        // The put happens after async, so the entry becomes visible only once the job has been
        // created; a check made before this line finds no entry.
        cache.futures.put(key, deferred);
        return Unit.INSTANCE;
    }
}
