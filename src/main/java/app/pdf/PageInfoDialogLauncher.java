/*
 * Coroutine body that, without suspending, asks the shared PageLoader to load for the reader
 * activity. The supplied listener is wrapped in an AdCallback together with the activity.
 * buildParams is called when the body runs, so the parameters reflect the view state at that
 * moment, not when the coroutine was created.
 */
package app.pdf;

import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct;

import app.office.actions.AdCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.loader2.PageLoader;

public final class PageInfoDialogLauncher extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PDFReaderPageAct page;

    public final kotlin.jvm.functions.Function1 listener;

    public PageInfoDialogLauncher(PDFReaderPageAct activity, kotlin.jvm.functions.Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.page = activity;
        this.listener = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PageInfoDialogLauncher(this.page, this.listener, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The result of invokeSuspend is discarded and Unit is returned, matching the body, which
        // also always ends with Unit.
        PageInfoDialogLauncher launcher = (PageInfoDialogLauncher) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        qg.w_2.n0(result);
        PageLoader loader = PageLoader.instance;
        PDFReaderPageAct activity = this.page;
        String key = com.bumptech.glide.c_2.I("");
        AdCallback callback = new AdCallback(this.listener, this.page, 1);
        int mode = PDFReaderPageAct.DEFAULT_MODE;
        // The 0, null and 24 arguments are passed as given. The key comes from c_2.I, and the
        // callback carries the listener.
        PageLoader.load(loader, activity, key, callback, 0, null, this.page.getViewState().buildParams(), 24);
        return Unit.INSTANCE;
    }
}
