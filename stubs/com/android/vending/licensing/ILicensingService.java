// Stands in for the Play licensing library (LVL): its AIDL service interface, of which the app calls nothing.
package com.android.vending.licensing;

import android.os.IInterface;

public interface ILicensingService extends IInterface {
}
