/*
 * Loads a map from integer keys to item collections on the IO dispatcher. It then copies each
 * collection into the repository list for that key and reapplies the repository's default sort.
 * The work is a two-step suspend state machine. Step 0 starts the withContext call, and step 1
 * resumes with its map result; both paths fall through to the copy loop.
 */
package app.main;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import bg.SuspendLambda;
import com.bumptech.glide.c_2;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import app.filelist.TooltipCallback;
import kotlinx.coroutines.CoroutineScope;
import qg.CoroutineUtils;
import qg.Dispatchers;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import app.sheet.SortOrder;
import app.data.FileScanner;
import app.data.ResourceHolder;
import kotlin.coroutines.Continuation;

public final class LoadTabMapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final MainViewModel owner;

    public LoadTabMapCoroutine(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadTabMapCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadTabMapCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = state;
        if (i == 0) {
            CoroutineUtils.throwOnFailure(result);
            // A fresh ResourceHolder(0, 0) is handed to the FileScanner on each run; this class
            // keeps no other reference to it.
            ResourceHolder lock = new ResourceHolder(0, 0);
            // Set before withContext so that a resumed call lands in the state-1 branch, where
            // result already holds the scanner's map.
            state = 1;
            result = CoroutineUtils.withContext(this, Dispatchers.IO, new FileScanner(lock, null));
            if (result == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i != 1) {
            throw new IllegalStateException(c_2.I(""));
        } else {
            CoroutineUtils.throwOnFailure(result);
        }
        TooltipCallback repository = MainViewModel.getRepository();
        // Each list is cleared and refilled in place rather than replaced, so anyone holding the
        // list returned by listFor sees the new contents. A key missing from the map leaves its
        // list untouched. For example, the map {0: [a, b]} turns list 0 into [a, b] and leaves
        // list 1 as it was.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) result).entrySet()) {
            int intValue = ((Number) entry.getKey()).intValue();
            Iterable iterable = (Iterable) entry.getValue();
            ArrayList list = repository.listFor(intValue);
            list.clear();
            CollectionsKt.toCollection(iterable, list);
        }
        SortOrder defaultOrder = TooltipCallback.defaultOrder;
        // Sorting runs once, after every key in the map has been refilled, so it sees the complete
        // new contents.
        MainViewModel.getRepository().applySort(defaultOrder, false);
        return Unit.INSTANCE;
    }
}
