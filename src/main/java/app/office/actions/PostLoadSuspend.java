/*
 * A suspend block built on ContinuationImpl. create makes a fresh copy bound to a new completion,
 * invoke creates and starts it, and invokeSuspend does the work in one step with no suspension
 * point.
 */
package app.office.actions;

import com.zalvifen.focus.ui.func.office.OfficeViewePageAct;

import app.files.dialog.DialogOptions;
import app.loader2.PageLoader;
import app.ui.binding.ImageViewerBinding;
import coroutines.CoroutineUtils;
import continuation.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/** After the office page's placement is fetched, loads it into the page's left panel (as the PDF reader does). */
public final class PostLoadSuspend extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final OfficeViewePageAct activity;

    public PostLoadSuspend(OfficeViewePageAct officeViewePageAct, Continuation completion) {
        super(2, completion);
        this.activity = officeViewePageAct;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets its own instance, so no state is shared between launches.
        return new PostLoadSuspend(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope is cast here but not read by the body.
        return ((PostLoadSuspend) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        OfficeViewePageAct page = this.activity;
        // The view model supplies the tag and the current params when this line runs, so later
        // changes to them are picked up on each start.
        PageLoader.load(PageLoader.instance, ((ImageViewerBinding) page.getBinding()).leftPanel, page.getViewModel().tag, new DialogOptions(), 0, null, page.getViewModel().currentParams(), 24);
        return Unit.INSTANCE;
    }
}
