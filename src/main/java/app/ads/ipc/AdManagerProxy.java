/*
 * Each call builds an outgoing parcel from Y(), writes its arguments in a fixed order, hands the
 * parcel to V with a per-method int (4, 2 or 8), and turns the returned parcel into an IAdHolder
 * through AdHolderReader. Parcel fields are positional, so reordering, adding or dropping a write
 * changes what the other side of the call reads.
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
public final class AdManagerProxy extends B5 {
    public IAdHolder createAdManager(
            IObjectWrapper context,
            String unitId,
            int unitType) throws RemoteException {
        Parcel data = Y();
        // The context object always goes first, ahead of the ad unit string and the int.
        ParcelWriter.writeStrongInterface(data, context);
        data.writeString(unitId);
        data.writeInt(unitType);
        Parcel reply = V(data, 4);
        return AdHolderReader.readFrom(reply);
    }

    public IAdHolder createAdUnit(
            IObjectWrapper context,
            String unitId,
            int unitType) throws RemoteException {
        Parcel data = Y();
        ParcelWriter.writeStrongInterface(data, context);
        data.writeString(unitId);
        data.writeInt(unitType);
        // The argument layout matches createAdManager. Only the int given to V differs: 2 here, 4
        // there.
        Parcel reply = V(data, 2);
        return AdHolderReader.readFrom(reply);
    }

    public IAdHolder createAdWithListener(
            IObjectWrapper context,
            String unitId,
            int unitType,
            IObjectWrapper callback) throws RemoteException {
        Parcel data = Y();
        ParcelWriter.writeStrongInterface(data, context);
        data.writeString(unitId);
        data.writeInt(unitType);
        // Only this method sends a fourth argument, written last after the int.
        ParcelWriter.writeStrongInterface(data, callback);
        Parcel reply = V(data, 8);
        return AdHolderReader.readFrom(reply);
    }

    public AdManagerProxy(IBinder remote, String descriptor, int type) {
        // All three values are forwarded to B5 unchanged.
        super(remote, descriptor, type);
    }
}
