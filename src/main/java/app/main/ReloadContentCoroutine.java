/*
 * Reloads main page content. It starts two async jobs in the given scope, a LoadTabMapCoroutine
 * and a FileMetaPurgeJob. It awaits the first, then the second, passes the second's list to the
 * repository's onFilesLoaded, and finally invokes the callback. Both jobs start before either is
 * awaited, so they can run concurrently. The state machine has three steps. Step 0 starts the jobs
 * and awaits the tab map, step 1 resumes after that and awaits the list, and step 2 resumes with
 * the list and finishes.
 */
package app.main;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import bg.SuspendLambda;
import com.bumptech.glide.c_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.reflect.KProperty;
import app.filelist.TooltipCallback;
import kotlinx.coroutines.CoroutineScope;
import qg.CoroutineUtils;
import kotlinx.coroutines.Deferred;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ReloadContentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final Function0 callback;
    public final MainViewModel owner;
    // Holds the scope first, then the pending load job, then the repository across suspensions
    public Object result;

    public ReloadContentCoroutine(MainViewModel mainViewModel, Function0 action, Continuation continuation) {
        super(2, continuation);
        this.owner = mainViewModel;
        this.callback = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReloadContentCoroutine reloadContentCoroutine = new ReloadContentCoroutine(this.owner, this.callback, continuation);
        // The scope handed to invoke is stored here so that step 0 can launch the child jobs in
        // it.
        reloadContentCoroutine.result = obj;
        return reloadContentCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReloadContentCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = state;
        Deferred loadJob;
        if (i == 0) {
            CoroutineUtils.throwOnFailure(result);
            CoroutineScope coroutineScope = (CoroutineScope) this.result;
            LoadTabMapCoroutine loadTabMapCoroutine = new LoadTabMapCoroutine(this.owner, null);
            // Both jobs use the same scope, so they are children of this coroutine's scope.
            Deferred tabMapJob = CoroutineUtils.async(coroutineScope, null, loadTabMapCoroutine, 3);
            FileMetaPurgeJob fileMetaPurgeJob = new FileMetaPurgeJob(null);
            loadJob = CoroutineUtils.async(coroutineScope, null, fileMetaPurgeJob, 3);
            // The list job is stored in result because locals are lost if the await below
            // suspends; step 1 reads it back from there.
            this.result = loadJob;
            state = 1;
            // The tab map value is not used here. LoadTabMapCoroutine writes into the repository
            // itself, so this await only makes that write finish before onFilesLoaded runs.
            if (tabMapJob.await(this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i != 1) {
            if (i == 2) {
                TooltipCallback fileListRepository = (TooltipCallback) this.result;
                CoroutineUtils.throwOnFailure(result);
                // This is the same finish as the non-suspending path below: deliver the list, then
                // run the callback, in that order.
                fileListRepository.onFilesLoaded((List) result);
                this.callback.invoke();
                return Unit.INSTANCE;
            }
            throw new IllegalStateException(c_2.I(""));
        } else {
            loadJob = (Deferred) this.result;
            CoroutineUtils.throwOnFailure(result);
        }
        KProperty[] properties = MainViewModel.PROPERTIES;
        MainViewModel mainViewModel = this.owner;
        TooltipCallback repository = MainViewModel.getRepository();
        // The repository replaces the job in result so that, after suspending, step 2 delivers the
        // list to this same repository instance.
        this.result = repository;
        state = 2;
        // If the list job failed, the failure surfaces here, or after a suspension through
        // throwOnFailure in step 2. In both cases onFilesLoaded and the callback are skipped.
        Object join = loadJob.await(this);
        if (join == coroutine_suspended) {
            return coroutine_suspended;
        }
        result = join;
        repository.onFilesLoaded((List) result);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
