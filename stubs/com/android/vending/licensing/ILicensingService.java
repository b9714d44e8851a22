// Stand-in for the Play Licensing (LVL) AIDL interface ILicensingService (not a Maven artifact).
package com.android.vending.licensing;

import android.os.IInterface;
import android.os.RemoteException;

public interface ILicensingService extends IInterface {
    void checkLicense(long nonce, String packageName, ILicenseResultListener listener) throws RemoteException;
}
