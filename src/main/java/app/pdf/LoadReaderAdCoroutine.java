/*
 * Suspend lambda that starts a banner load into the left panel of the reader activity's binding
 * through PageLoader, with a new BannerLoadListener. The source label and base parameters come
 * from the activity's view state. It never suspends: the load call is made directly and the body
 * returns Unit, so it has no label field.
 */
package app.pdf;

import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import app.files.dialog.BannerLoadListener;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.loader2.PageLoader;
import suspend.ContinuationImpl;

public final class LoadReaderAdCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final PDFReaderPageAct activity;

    public LoadReaderAdCoroutine(PDFReaderPageAct pDFReaderPageAct, Continuation continuation) {
        super(2, continuation);
        this.activity = pDFReaderPageAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadReaderAdCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create makes a fresh copy bound to the same activity for each launch.
        LoadReaderAdCoroutine coroutine = (LoadReaderAdCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit returned, which holds because the body
        // never yields the suspended marker.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value before any view is touched.
        CoroutineUtils.throwOnFailure(obj);
        PageLoader pageLoader = PageLoader.instance;
        PDFReaderPageAct pDFReaderPageAct = this.activity;
        // from and buildBaseParams() are read from the activity's view state when this line runs,
        // so they reflect the state at launch time, not when the lambda was built.
        PageLoader.load(pageLoader, PDFReaderPageAct.getBinding(pDFReaderPageAct).leftPanel, pDFReaderPageAct.getViewState().from, new BannerLoadListener(), 0, null, pDFReaderPageAct.getViewState().buildBaseParams(), 24);
        return Unit.INSTANCE;
    }
}
