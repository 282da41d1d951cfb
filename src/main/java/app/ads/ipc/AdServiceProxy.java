/*
 * Both calls write the same four arguments in the same order: context, unitId, adWidth, adSize.
 * They then pass the parcel to V and read an IAdHolder from the reply with AdHolderReader. The
 * calls differ only in the int handed to V, 2 for interstitial and 3 for rewarded.
 */
package app.ads.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binderutil.AdHolderReader;

import com.google.android.gms.internal.ads.B5;

import parcelutil.ParcelWriter;

/**
 * Binder proxy that writes call arguments into a parcel and reads back an {@link IAdHolder}.
 */
public final class AdServiceProxy extends B5 {
    public IAdHolder createInterstitialAd(
            IObjectWrapper context,
            String unitId,
            int adWidth,
            IObjectWrapper adSize) throws RemoteException {
        Parcel data = Y();
        ParcelWriter.writeStrongInterface(data, context);
        data.writeString(unitId);
        data.writeInt(adWidth);
        // adSize comes after the int, so it is the last field in the parcel.
        ParcelWriter.writeStrongInterface(data, adSize);
        Parcel reply = V(data, 2);
        return AdHolderReader.readFrom(reply);
    }

    public IAdHolder createRewardedAd(
            IObjectWrapper context,
            String unitId,
            int adWidth,
            IObjectWrapper adSize) throws RemoteException {
        Parcel data = Y();
        ParcelWriter.writeStrongInterface(data, context);
        data.writeString(unitId);
        data.writeInt(adWidth);
        ParcelWriter.writeStrongInterface(data, adSize);
        Parcel reply = V(data, 3);
        return AdHolderReader.readFrom(reply);
    }

    public AdServiceProxy(IBinder remote, String descriptor, int type) {
        // remote, descriptor and type are passed straight to B5.
        super(remote, descriptor, type);
    }
}
