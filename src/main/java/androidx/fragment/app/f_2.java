package androidx.fragment.app;

import com.wxiwei.office.macro.OpenFileFinishListener;
import com.zalvifen.focus.ui.func.office.OfficeViewePageAct;

import app.office.actions.FitZoomOrKeyboardRunnable;

/** Merged callbacks by kind; 3: the office document finished opening, so fit it to the view. */
public final class f_2 implements OpenFileFinishListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public f_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void openFileFinish() {
        OfficeViewePageAct activity = (OfficeViewePageAct) first;
        activity.getBinding().officeContainer.post(new FitZoomOrKeyboardRunnable(activity, 0));
    }
}
