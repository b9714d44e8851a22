/*
 * Coroutine that asks the user for the password of one locked PDF and resumes with the dialog's
 * answer. On its first step it sets state to 1, builds an h_2 from p9.d_2.d0(this) and shows a
 * PasswordDialogFragment titled with the record's title. If r() yields the suspended marker, it
 * returns that marker. When resumed in state 1, the passed result is returned unchanged;
 * MergeSelectLoopCoroutine reads it as a Boolean.
 */
package app.merge.select;

import androidx.fragment.app.FragmentActivity;

import bg.g_2;

import com.zalvifen.focus.ui.func.pdf.merge.select.MergeSelectPageAct;

import app.data.ParcelableRecord;

import app.files.dialog.PasswordDialogFragment;

import app.docs.PdfDocumentHolder;

import kotlin.jvm.functions.Function2;

import lambda.ContinuationAction;

import qg.h_2;
import kotlinx.coroutines.CoroutineScope;
import qg.w_2;

public final class MergeSelectCheckCoroutine extends g_2 implements Function2<Object, Object, Object> {

    private final MergeSelectPageAct activity;
    private final PdfDocumentHolder pageInfo;
    private final ParcelableRecord item;
    /**
     * Holds 0 before the dialog is shown and 1 after; any other value makes invokeSuspend throw.
     */
    public int state;

    public MergeSelectCheckCoroutine(
            MergeSelectPageAct activity,
            PdfDocumentHolder pageInfo,
            ParcelableRecord item,
            kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.pageInfo = pageInfo;
        this.item = item;
    }

    /**
     * Copies the captured activity, document and record into a fresh instance that starts at state
     * 0 each time it is launched.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
        return new MergeSelectCheckCoroutine(this.activity, this.pageInfo, this.item, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MergeSelectCheckCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(vf.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = ag.a_2.COROUTINE_SUSPENDED;
        int currentState = this.state;
        if (currentState != 0) {
            if (currentState != 1) {
                throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
            w_2.n0(result);
        } else {
            w_2.n0(result);
            PdfDocumentHolder doc = this.pageInfo;
            // Set before suspending so that the resumed call takes the state 1 branch instead of
            // showing a second dialog.
            this.state = 1;
            int requestCode = MergeSelectPageAct.REQUEST_CODE;
            FragmentActivity target = this.activity;
            target.getClass();
            h_2 continuation = new h_2(1, p9.d_2.d0(this));
            continuation.s();
            PasswordDialogFragment dialog = new PasswordDialogFragment();
            ParcelableRecord record = this.item;
            dialog.setDisplayText(record.getTitle());
            dialog.setUseDarkTheme(false);
            // The result callback and the dismiss action share the same h_2 object, along with the
            // document, dialog and record for the callback.
            dialog.setResultCallback(new PasswordCallback(0, doc, dialog, record, continuation));
            dialog.setOnDismiss(new ContinuationAction(continuation, 6));
            dialog.show(target.getSupportFragmentManager());
            result = continuation.r();
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
}
