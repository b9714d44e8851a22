/*
 * Coroutine body that emits the owning fragment's tag, paired with a boolean flag, into the events
 * of the fragment's ProcessViewModel. It is a two-state machine: label 0 runs the emit, and label
 * 1 is the resume point after emit suspends.
 */
package app.pdf.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutine.CoroutineUtils;
import kotlin.coroutines.Continuation;
import app.coroutine.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import app.ui.search.ProcessViewModel;
import kotlin.Pair;
import util.base.Unit;

public final class TagRegistrationCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {
    public int label;
    public final PdfToolbarFragment fragment;
    public final boolean enabled;

    public TagRegistrationCoroutine(final PdfToolbarFragment pdfToolbarFragment, final boolean z, final Continuation continuation) {
        super(2, continuation);
        this.fragment = pdfToolbarFragment;
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance starting at label 0, so a finished instance is never
        // run again.
        return new TagRegistrationCoroutine(
                this.fragment, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh copy and runs it from the start. The result is COROUTINE_SUSPENDED if
        // emit suspended, and Unit otherwise.
        return ((TagRegistrationCoroutine) create(
                (CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                // Resumed after emit: this rethrows if the emit failed, and otherwise finishes.
                CoroutineUtils.throwOnFailure(result);
            } else {
                // Any other label means the machine was resumed in a state it never enters.
                throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
        } else {
            CoroutineUtils.throwOnFailure(result);
            int mode = PdfToolbarFragment.DEFAULT_MODE2;
            final ProcessViewModel processViewModel = (ProcessViewModel) this.fragment.getViewModel6();

            // Emits the fragment's tag (or "" when it has none) with the flag.
            final String tag = this.fragment.getTag();
            final Pair data = new Pair(tag != null ? tag : "", enabled);
            // The label is set before emitting, so a resume after suspension lands in the label 1
            // branch instead of emitting a second time.
            this.label = 1;
            if (processViewModel.events.emit(data, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
