/*
 * Coroutine that drives the loading page. It first creates RequestCoroutine in the given scope,
 * then branches on the view model's mode. In mode 1 it awaits FetchRecordCoroutine, stores the
 * ParcelableRecord on the view model and sends it to PageStore.shared. In any other mode it awaits
 * CheckCoroutine and then removes a key from the store's replayChannels. Both paths then await the
 * request job and pass the view model's cacheKey to FileUtils.release. The scope and owner fields
 * carry state across suspensions.
 */
package loading;

import ag.a_2;

import bg.g_2;

import com.zalvifen.focus.ui.loading.LoadingPageAct;

import com.bumptech.glide.c_2;

import app.data.ParcelableRecord;

import app.docs.PageStore;

import files.FileUtils;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.CoroutineScope;
import qg.w_2;

import vf.y_2;

import kotlin.coroutines.Continuation;

public final class LoadingFlowCoroutine extends g_2 implements Function2<Object, Object, Object> {
    public final LoadingPageAct activity;
    /**
     * Holds the view model only while the fetch is awaited at label 1; it is set to null before
     * the send.
     */
    public LoadingViewModel owner;
    /**
     * Starts as the CoroutineScope given by create. It then holds the request Deferred across each
     * suspension and is set to null before the final await.
     */
    public Object scope;
    /**
     * Resume point: 1 after the fetch, 2 after the send, 3 after the check, 4 after the request
     * job.
     */
    public int label;

    public LoadingFlowCoroutine(LoadingPageAct loadingPageAct, Continuation continuation) {
        super(2, continuation);
        this.activity = loadingPageAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadingFlowCoroutine loadingFlowCoroutine = new LoadingFlowCoroutine(this.activity, continuation);
        // Saving the scope here is what lets label 0 create child jobs; invoke relies on create
        // for this.
        loadingFlowCoroutine.scope = obj;
        return loadingFlowCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadingFlowCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(y_2.a);
    }

    // Starts the page request; in mode 1 fetches the record and sends it to the store, otherwise
    // waits for the check and drops its channel. Then joins the request and releases the cache key.
    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        int i = this.label;
        LoadingPageAct loadingPageAct = this.activity;
        Deferred requestJob;
        afterRecord:
        {
            LoadingViewModel viewModel;
            PageStore pageStore;
            String key;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i != 4) {
                                throw new IllegalStateException(c_2.I(""));
                            }
                            // Label 4: the request job has finished, so only the cacheKey release
                            // remains, the same as the non-suspending tail below.
                            w_2.n0(obj);
                            int i2 = LoadingPageAct.zero;
                            FileUtils.release(loadingPageAct.getViewModel().cacheKey);
                            return y_2.a;
                        }
                        // Label 3: the check job has completed. Its replay channel entry is
                        // dropped, then control joins the final await of the request.
                        requestJob = (Deferred) this.scope;
                        w_2.n0(obj);
                        pageStore = PageStore.shared;
                        key = c_2.I("");
                        pageStore.replayChannels.remove(key);
                        break afterRecord;
                    }
                    // Label 2: the record send has completed, so the request job is next.
                    requestJob = (Deferred) this.scope;
                    w_2.n0(obj);
                    break afterRecord;
                }
                // Label 1: obj is the fetched record. The view model and request job saved before
                // suspending are restored.
                viewModel = this.owner;
                requestJob = (Deferred) this.scope;
                w_2.n0(obj);
            } else {
                w_2.n0(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                // The request job is created before either branch and is awaited only at the end,
                // so it is pending while the fetch or check is awaited.
                requestJob = w_2.f(coroutineScope, null, new RequestCoroutine(loadingPageAct, null), 3);
                int i3 = LoadingPageAct.zero;
                // For example, mode 1 fetches and sends the record, while mode 0 or 2 takes the
                // check path.
                if (loadingPageAct.getViewModel().mode != 1) {
                    Deferred checkJob = w_2.f(coroutineScope, null, new CheckCoroutine(null), 3);
                    // Saved before suspending because the local requestJob is lost when the method
                    // returns the suspended marker.
                    this.scope = requestJob;
                    this.label = 3;
                    if (checkJob.await(this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    pageStore = PageStore.shared;
                    key = c_2.I("");
                    pageStore.replayChannels.remove(key);
                    break afterRecord;
                }
                Deferred fetchJob = w_2.f(coroutineScope, null, new FetchRecordCoroutine(loadingPageAct, null), 3);
                viewModel = loadingPageAct.getViewModel();
                this.scope = requestJob;
                this.owner = viewModel;
                this.label = 1;
                obj = fetchJob.await(this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            // Reached both directly and from label 1; the cast expects the fetch job's result to
            // be a ParcelableRecord or null.
            viewModel.record = (ParcelableRecord) obj;
            PageStore sharedStore = PageStore.shared;
            String recordKey = c_2.I("");
            int i4 = LoadingPageAct.zero;
            ParcelableRecord record = loadingPageAct.getViewModel().record;
            this.scope = requestJob;
            // owner is cleared because the view model is no longer needed after the send.
            this.owner = null;
            this.label = 2;
            if (sharedStore.send(recordKey, true, record, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // scope is cleared before the last suspension, since the label-4 branch does not use the
        // request job.
        this.scope = null;
        this.label = 4;
        if (requestJob.await(this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        int i5 = LoadingPageAct.zero;
        // On both mode paths the release runs only after the request job has completed.
        FileUtils.release(loadingPageAct.getViewModel().cacheKey);
        return y_2.a;
    }
}
