/*
 * Routes ad display events to one of two screens chosen by kind. For kind 0 the activity is cast
 * to OfficeViewePageAct and the callback to a no-argument Function0. For any other kind the
 * activity is cast to PDFReaderPageAct and the callback to a Function1 that takes a Boolean. A
 * mismatched pair fails with ClassCastException on the first event.
 */
package app.office.actions;

import com.zalvifen.focus.ui.func.office.OfficeViewePageAct;
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct;

import ads.AdShowListener;

import base.BaseActivity;

import kotlin.Function;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Kind 0 serves the office viewer, any other kind the PDF reader.
public final class AdCallback extends AdShowListener {
    public final int kind;
    public final Function callback;
    public final BaseActivity activity;

    public AdCallback(Function callback, BaseActivity activity, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onAdShown(boolean shown, String placement) {
        int kind = this.kind;
        BaseActivity activity = this.activity;
        switch (kind) {
            case 0:
                ((OfficeViewePageAct) activity).setExitReady(true);
                return;
            default:
                ((PDFReaderPageAct) activity).isLoading = true;
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        int kind = this.kind;
        Function callback = this.callback;
        switch (kind) {
            case 0:
                ((Function0) callback).invoke();
                return;
            default:
                ((Function1) callback).invoke(Boolean.TRUE);
                return;
        }
    }

    @Override
    public final void onAdShowFailed(int errorCode, String message) {
        int kind = this.kind;
        Function callback = this.callback;
        switch (kind) {
            case 0:
                ((Function0) callback).invoke();
                return;
            default:
                ((Function1) callback).invoke(Boolean.FALSE);
                return;
        }
    }
}
