/*
 * Runs DeleteFilesLambda over the given list on the background dispatcher, then registers every
 * path string it returns with DatabaseHolder, one at a time. Finally it shows the original list
 * for the host's current file type and refreshes the view model. It is a three-state suspend
 * machine, and the iterator field keeps the loop position across suspensions so each path is
 * registered once.
 */
package app.debug;

import app.docs.FileUtils;
import app.docs.DeleteFilesLambda;
import app.filemeta.DatabaseHolder;
import app.main.MainViewModel;
import com.bumptech.glide.IntentHelper;
import coroutines.CoroutineUtils;
import coroutines.DispatcherProvider;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Iterator;
import java.util.List;

public final class PageLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Saved before each register call so that state 2 can continue the loop at the next path.
     */
    public Iterator iterator;
    /**
     * 0 is the start, 1 follows the background call's return, and 2 is inside the register loop.
     */
    public int step;
    public final List items;
    public final DocumentListFragment host;

    public PageLoadCoroutine(List list, DocumentListFragment documentListFragment, Continuation continuation) {
        super(2, continuation);
        this.items = list;
        this.host = documentListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PageLoadCoroutine(this.items, this.host, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object obj) {
        return ((PageLoadCoroutine) create((CoroutineScope) scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.step;
        List list = this.items;
        Iterator it;
        // Resume at the step that was saved before suspending.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw new IllegalStateException(IntentHelper.resolve(""));
                }
                it = this.iterator;
                CoroutineUtils.throwOnFailure(obj);
            } else {
                CoroutineUtils.throwOnFailure(obj);
                // On a resume in state 1, obj is the result of the background call, so it is cast
                // to a list of path strings.
                it = ((Iterable) (List) obj).iterator();
            }
        } else {
            CoroutineUtils.throwOnFailure(obj);
            FileUtils fileScanner = FileUtils.instance;
            this.step = 1;
            fileScanner.getClass();
            // step is set to 1 before withContext so a suspended call resumes in the state 1
            // branch; a result returned directly skips that branch and goes to the loop.
            obj = CoroutineUtils.withContext(this, DispatcherProvider.background, new DeleteFilesLambda(list, fileScanner, null));
            if (obj == suspended) {
                return suspended;
            }
            it = ((Iterable) (List) obj).iterator();
        }
        while (it.hasNext()) {
            String path = (String) it.next();
            DatabaseHolder database = DatabaseHolder.instance;
            this.iterator = it;
            this.step = 2;
            if (database.register(path, this) == suspended) {
                return suspended;
            }
        }
        DocumentListFragment documentListFragment = this.host;
        documentListFragment.getViewModel();
        int type = documentListFragment.filterState.fileType;
        // The input list, not the returned paths, is what goes to showItems.
        MainViewModel.getRepository().showItems(type, list);
        documentListFragment.getViewModel().refresh();
        return Unit.INSTANCE;
    }
}
