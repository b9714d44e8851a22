/*
 * Handles a click on the feedback page in one of two modes fixed at construction. It either closes
 * the page, or reads the text typed into the page's input field, launches a report send on the
 * shared sync scope, shows a confirmation toast and closes.
 */
package app.feedback;

import com.zalvifen.focus.R;
import android.view.View;

import app.coroutine.CoroutineUtils;
import app.sync2.ReportSender;
import app.sync2.SyncContext;
import app.ui.binding.PreferenceItem;
import util.FileUtils;

import com.zalvifen.focus.ui.app.feedback.FeedbackPageAct;

public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackPageAct activity;

    // 0: close the page; otherwise send the entered feedback, then close
    public final int action;

    public FeedbackClickListener(FeedbackPageAct activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                int closeFlag = FeedbackPageAct.STABILITY;
                this.activity.finish();
                return;
            default:
                int sendFlag = FeedbackPageAct.STABILITY;
                String content = String.valueOf(((PreferenceItem) this.activity.getBinding()).input.getText());
                SyncContext syncContext = SyncContext.instance;
                ReportSender feedbackHelper = new ReportSender(
                        syncContext, content, null
                );
                // The toast and finish run right after the launch without waiting for the send, so
                // the page closes even if sending fails later.
                CoroutineUtils.launch(syncContext.scope, null, feedbackHelper, 3);
                FileUtils.showToast(R.string.msg_feedback_sent);
                this.activity.finish();
                return;
        }
    }
}
