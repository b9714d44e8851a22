// Stand-in for the Play Licensing (LVL) AIDL interface ILicenseResultListener (not a Maven artifact).
package com.android.vending.licensing;

import android.os.IInterface;
import android.os.RemoteException;

public interface ILicenseResultListener extends IInterface {
    void verifyLicense(int responseCode, String signedData, String signature) throws RemoteException;
}
