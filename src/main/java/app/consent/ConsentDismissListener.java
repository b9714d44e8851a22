package app.consent;

import app.consent.form.ConsentFormError;
import app.consent.form.ConsentFormListener;
import app.data.ResourceHolder;
import app.dispatch.ConsentDispatcher;

public final class ConsentDismissListener implements ConsentFormListener {
    public final ResourceHolder holder;

    public ConsentDismissListener(ResourceHolder pair) {
        this.holder = pair;
    }

    @Override
    public final void onConsentFormDismissed(ConsentFormError error) {
        ConsentDispatcher dispatcher = (ConsentDispatcher) this.holder.secondary;
        if (error != null) {
            dispatcher.dispatch(ConsentKeys.ERROR_KEY, Boolean.TRUE, error);
        } else {
            dispatcher.dispatch(ConsentKeys.DISMISSED_KEY, Boolean.TRUE, null);
        }
    }
}
