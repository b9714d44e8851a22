/*
 * Abstract Binder base implementing ILicensingService that exposes the constant RESULT_OK, set to
 * 0.
 */
package app.licensing;

import android.os.Binder;

import com.android.vending.licensing.ILicensingService;

public abstract class LicensingBinderStub extends Binder implements ILicensingService {
    public static final int RESULT_OK;

    static {
        RESULT_OK = 0;
    }
}
