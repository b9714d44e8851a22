package androidx.fragment.app;

import android.app.Activity;

import app.consent.ConsentDismissListener;
import app.consent.ConsentEvent;
import app.data.ResourceHolder;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.wxiwei.office.macro.OpenFileFinishListener;
import com.zalvifen.focus.ui.func.office.OfficeViewePageAct;

import app.office.actions.FitZoomOrKeyboardRunnable;

import hg.q_2;

/**
 * Merged callbacks by kind; 2: the consent info is up to date (the splash's consent holder and activity), so report
 * it and show the consent form if one is required; 3: the office document finished opening, so fit it to the view.
 */
public final class f_2 implements OpenFileFinishListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {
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

    @Override
    public void onConsentInfoUpdateSuccess() {
        ResourceHolder holder = (ResourceHolder) first;
        ((q_2) holder.secondary).h(ConsentEvent.INFO_UPDATED, Boolean.FALSE, null);
        UserMessagingPlatform.loadAndShowConsentFormIfRequired((Activity) second, new ConsentDismissListener(holder));
    }
}
