/*
 * Passes the outcome of a consent form's dismissal to a three-argument callback stored in a
 * ResourceHolder. It sends the error key with the FormError when one is given, and otherwise the
 * dismissed key with null.
 */
package app.consent;

import com.google.android.ump.FormError;
import com.google.android.ump.ConsentForm;
import app.data.ResourceHolder;
import kotlin.jvm.functions.Function3;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ResourceHolder holder;

    public ConsentDismissListener(ResourceHolder pair) {
        this.holder = pair;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        // This cast throws ClassCastException if secondary holds anything other than a Function3.
        Function3 dispatcher = (Function3) this.holder.secondary;
        if (error != null) {
            dispatcher.invoke(ConsentKeys.ERROR_KEY, Boolean.TRUE, error);
        } else {
            dispatcher.invoke(ConsentKeys.DISMISSED_KEY, Boolean.TRUE, null);
        }
    }
}
