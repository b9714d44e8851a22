/*
 * Runs a resumable coroutine for SearchFragment. It hands the item list to a FileScanCoroutine,
 * walks the list of path strings that comes back, and calls DatabaseHolder.lookupPath on each
 * path. It then shows the original items through the document store and refreshes it. The state
 * field records where to resume: 0 is a fresh start, 1 resumes after the scan, and 2 resumes
 * inside the lookup loop. The iterator field keeps the loop's position across suspensions.
 */
package app.focus;

import com.zalvifen.focus.core.AllDocumentFocus;

import app.core.AppContext;
import app.docs.FileScanCoroutine;
import app.docs.FileUtils;
import app.filelist.TooltipCallback;
import app.filemeta.DatabaseHolder;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.List;

import qg.e0_2;
import kotlinx.coroutines.CoroutineScope;
import qg.w_2;

import vf.y_2;

public final class DocumentScanCoroutine extends bg.g_2 implements Function2<Object, Object, Object> {

    public final List items;

    public final SearchFragment owner;

    /**
     * Saved before each lookup so that a resume in state 2 continues with the next path instead of
     * restarting the walk.
     */
    public Iterator iterator;

    public int state;

    public DocumentScanCoroutine(List items, SearchFragment owner, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.items = items;
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        return new DocumentScanCoroutine(items, owner, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DocumentScanCoroutine) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = ag.a_2.COROUTINE_SUSPENDED;
        Iterator iterator;

        int state = this.state;

        List items = this.items;

        switch (state) {
            case 0: {
                w_2.n0(result);

                FileUtils instance = FileUtils.instance;

                // Set before the call so that, if the call returns the suspend marker, the later
                // resume enters case 1 and reads the scan result from result.
                this.state = 1;
                instance.getClass();
                result = w_2.t0(this, e0_2.b, new FileScanCoroutine(items, instance, null));
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }

                iterator = ((Iterable) (List) result).iterator();
                break;
            }
            case 1: {
                w_2.n0(result);

                iterator = ((Iterable) (List) result).iterator();
                break;
            }
            case 2: {
                iterator = this.iterator;
                w_2.n0(result);
                break;
            }
            default: {
                throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
        }

        // Each lookup that suspends resumes here through case 2, and its own result is not read.
        while (iterator.hasNext()) {
            String path = (String) iterator.next();
            DatabaseHolder instance = DatabaseHolder.instance;
            this.iterator = iterator;
            this.state = 2;
            if (instance.lookupPath(path, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }

        AllDocumentFocus.companion.getClass();
        TooltipCallback appContext = AppContext.getDocumentStore();

        SearchFragment.getViewModel(owner);

        // The original items, not the scanned paths, are passed to showItems along with 0.
        appContext.showItems(0, items);

        AppContext.getDocumentStore().refresh();

        return y_2.a;
    }
}
