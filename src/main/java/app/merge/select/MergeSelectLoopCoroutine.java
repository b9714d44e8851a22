/*
 * Walks the selected records in order to make sure each PDF can be opened, then shows a
 * RenameDialogFragment. A file that needs a password is first tried with the record's stored note.
 * If that fails, MergeSelectCheckCoroutine is started and awaited, and a false answer ends the
 * walk without the dialog. Each opened document is destroyed once, on every path.
 */
package app.merge.select;

import app.actions.ActionHandler;

import androidx.fragment.app.FragmentActivity;

import bg.g_2;

import com.zalvifen.focus.ui.func.pdf.merge.select.MergeSelectPageAct;

import app.data.ParcelableRecord;

import app.files.dialog.RenameDialogFragment;

import app.docs.PdfDocumentHolder;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.CoroutineScope;
import qg.w_2;

import util.FormatUtils;

public final class MergeSelectLoopCoroutine extends g_2 implements Function2<Object, Object, Object> {

    /**
     * Set only while the coroutine is suspended on a password check, so that the resumed call
     * continues with the next record.
     */
    public Iterator items;
    public PdfDocumentHolder checker;
    public int index;
    /**
     * Holds 0 on the first call and 1 when resuming after the awaited check; other values throw.
     */
    public int state;
    public Object scope;
    private final MergeSelectPageAct activity;

    public MergeSelectLoopCoroutine(MergeSelectPageAct activity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
        MergeSelectLoopCoroutine merge = new MergeSelectLoopCoroutine(this.activity, completion);
        // The scope given to create is kept so that the first invokeSuspend can launch the check
        // coroutine in it.
        merge.scope = scope;
        return merge;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MergeSelectLoopCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(vf.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = ag.a_2.COROUTINE_SUSPENDED;
        int currentState = this.state;
        // Stays 1 when a locked file was not unlocked; the name dialog is shown only when it is 0.
        int stopped = 1;
        finished: {
            PdfDocumentHolder pdf;
            aborted: {
                Iterator iterator;
                CoroutineScope scope;
                int index;
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
                    }
                    index = this.index;
                    pdf = this.checker;
                    iterator = this.items;
                    scope = (CoroutineScope) this.scope;
                    w_2.n0(result);
                    // A false result from the check leaves through the aborted block, where the
                    // held document is destroyed and stopped stays 1.
                    if (!(Boolean) result) {
                        break aborted;
                    }
                    // A true result closes the unlocked document, and the loop then continues from
                    // the saved iterator.
                    pdf.destroy();
                } else {
                    w_2.n0(result);
                    scope = (CoroutineScope) this.scope;
                    int requestCode = MergeSelectPageAct.REQUEST_CODE;
                    iterator = this.activity.getViewModel().selectedItems.iterator();
                    index = 0;
                }
                while (true) {
                    if (iterator.hasNext()) {
                        ParcelableRecord merge = (ParcelableRecord) iterator.next();
                        pdf = new PdfDocumentHolder(merge.getPath());
                        if (pdf.needsPassword() && !pdf.authenticate(merge.getNote())) {
                            Deferred await = w_2.f(
                                    scope,
                                    null,
                                    new MergeSelectCheckCoroutine(this.activity, pdf, merge, null),
                                    3
                            );
                            // Saved before await so that a resumed call in state 1 can pick up
                            // this document and iterator.
                            this.scope = scope;
                            this.items = iterator;
                            this.checker = pdf;
                            this.index = index;
                            this.state = 1;
                            Object unlocked = await.await(this);
                            if (unlocked == suspended) {
                                return suspended;
                            }
                            // Reached only when await returns without suspending; false exits the
                            // loop to the destroy at the end of the aborted block.
                            if (!(Boolean) unlocked) {
                                break;
                            }
                        }
                        pdf.destroy();
                        continue;
                    }
                    // index starts at 0 and is never changed here, so a finished walk sets stopped
                    // to 0 and the dialog is shown.
                    stopped = index;
                    break finished;
                }
            }
            pdf.destroy();
        }
        if (stopped == 0) {
            RenameDialogFragment rename = new RenameDialogFragment();
            rename.setFilePath(com.bumptech.glide.c_2.I(""));
            rename.setFileName(com.bumptech.glide.c_2.I(""));
            // The suggested name ends with the current time as formatted by
            // FormatUtils.formatTime.
            rename.setCurrentName(com.bumptech.glide.c_2.I("") + FormatUtils.formatTime(System.currentTimeMillis()));
            FragmentActivity host = this.activity;
            rename.setOnNameChecked(new ActionHandler(8, rename, host));
            rename.show(host.getSupportFragmentManager());
        }
        return vf.y_2.a;
    }
}
