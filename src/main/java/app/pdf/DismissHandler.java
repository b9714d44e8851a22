package app.pdf;

import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Closes the reader when its password dialog is dismissed without a password (kind 0: a file, 1: a uri). */
public final class DismissHandler implements Function0<Unit> {
    public final PDFReaderPageAct activity;
    public final int kind;

    public DismissHandler(PDFReaderPageAct activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
