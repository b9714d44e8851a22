package mediation;

import com.google.android.gms.ads.mediation.MediationAdCallback;

/** An AdMob mediation adapter's ad and its callback. */
public class MediationAdHolder {
    public MediationAdCallback callback;
}
