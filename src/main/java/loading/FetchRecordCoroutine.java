/*
 * Coroutine body that reads the file record behind the loading page's source string. The coroutine
 * machinery calls create to build a fresh copy bound to the same activity, and invoke to build one
 * and run it at once. invokeSuspend then does the read in a single step, with no suspension.
 */
package loading;

import bg.g_2;

import com.zalvifen.focus.ui.loading.LoadingPageAct;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import qg.w_2;

import android.net.Uri;

import app.storage.RecordReader;

import vf.y_2;

import kotlin.coroutines.Continuation;

/** Reads the file record of the loading page's source, a file's uri (the scanned PDF) or path. */
public final class FetchRecordCoroutine extends g_2 implements Function2<Object, Object, Object> {
    public final LoadingPageAct activity;

    public FetchRecordCoroutine(LoadingPageAct loadingPageAct, Continuation continuation) {
        super(2, continuation);
        this.activity = loadingPageAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchRecordCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchRecordCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w_2.n0(obj);
        return RecordReader.read(Uri.parse(this.activity.getViewModel().source).getPath());
    }
}
