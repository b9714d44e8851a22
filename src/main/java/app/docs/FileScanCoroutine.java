/*
 * Suspend lambda that turns each record's path into a File and hands the whole list to
 * FileUtils.deleteFiles in one call, returning its result. invoke first creates a fresh instance
 * bound to the caller's continuation and then runs the body on that copy.
 */
package app.docs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.data.ParcelableRecord;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Deletes the files of a list of documents (on the caller's dispatcher) and returns the paths FileUtils.deleteFiles gives back. */
public final class FileScanCoroutine extends bg.g_2 implements Function2<Object, Object, Object> {
    public final List items;
    public final FileUtils utils;

    public FileScanCoroutine(List items, FileUtils utils, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.items = items;
        this.utils = utils;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        return new FileScanCoroutine(items, utils, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FileScanCoroutine) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(vf.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        qg.w_2.n0(result);
        ArrayList<File> files = new ArrayList<>();
        // Every item must be a ParcelableRecord, or the cast throws a ClassCastException. An empty
        // list still calls deleteFiles, just with no files.
        for (Object item : items) {
            files.add(new File(((ParcelableRecord) item).getPath()));
        }
        return FileUtils.deleteFiles(files);
    }
}
