/*
 * Coroutine body that passes the configured delayMillis value to qg.w_2.s and then dismisses the
 * reader activity's bottom sheet, if one is set. The label field records whether that suspending
 * call has already happened, so a resumed run goes straight to the dismissal.
 */
package app.pdf;

import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct;

import config2.Config;
import app.files.dialog.BottomSheetDialog;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DelayedToolbarHide extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PDFReaderPageAct page;

    public int label;

    public DelayedToolbarHide(PDFReaderPageAct activity, Continuation continuation) {
        super(2, continuation);
        this.page = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DelayedToolbarHide(this.page, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DelayedToolbarHide) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                qg.w_2.n0(result);
            } else {
                throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
        } else {
            qg.w_2.n0(result);
            // Read once, on the first run only. A settings change after this point does not affect
            // this instance.
            long delay = Config.instance.settings.values.delayMillis;
            this.label = 1;
            if (qg.w_2.s(delay, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        // The sheet is read after the resume, not when the coroutine started, so whichever sheet
        // is set at that moment is dismissed. If it is null, nothing happens.
        BottomSheetDialog sheet = this.page.bottomSheet;
        if (sheet != null) {
            sheet.dismissDialog();
        }
        return Unit.INSTANCE;
    }
}
