/*
 * Suspend lambda that deletes the files named by a list of records. invoke builds a fresh instance
 * through create and runs invokeSuspend. invokeSuspend maps each record's path to a File and
 * returns whatever FileUtils.deleteFiles returns. It runs without suspending.
 */
package app.docs;

import kotlin.coroutines.Continuation;
import app.data.ParcelableRecord;

import continuations.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import core.Unit;

public final class DeleteFilesLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List files;
    public final FileUtils owner;

    public DeleteFilesLambda(List files, FileUtils owner, Continuation continuation) {

        super(2, continuation);
        this.files = files;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        // The scope argument is not stored; only the list and the owner carry over to the new
        // instance.
        return new DeleteFilesLambda(files, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        return ((DeleteFilesLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);

        ArrayList<File> fileList = new ArrayList<File>();
        // Every element must be a ParcelableRecord or the cast throws; an empty list passes an
        // empty File list to deleteFiles.
        for (Object file : (List) this.files) {
            fileList.add(new File(((ParcelableRecord) file).getPath()));
        }

        FileUtils fileUtils = FileUtils.instance;
        this.owner.getClass();

        return FileUtils.deleteFiles(fileList);
    }
}
