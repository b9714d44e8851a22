package app.consent;

import com.google.android.ump.FormError;
import com.google.android.ump.ConsentForm;
import app.data.ResourceHolder;
import app.dispatch.ConsentDispatcher;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ResourceHolder holder;

    public ConsentDismissListener(ResourceHolder pair) {
        this.holder = pair;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        ConsentDispatcher dispatcher = (ConsentDispatcher) this.holder.secondary;
        if (error != null) {
            dispatcher.dispatch(ConsentKeys.ERROR_KEY, Boolean.TRUE, error);
        } else {
            dispatcher.dispatch(ConsentKeys.DISMISSED_KEY, Boolean.TRUE, null);
        }
    }
}
