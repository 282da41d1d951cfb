package binderutil;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ads.ipc.IAdHolder;

import com.google.android.gms.internal.ads.B5;

/**
 * Reads the ad holder that a reply carries and recycles the reply.
 */
public final class AdHolderReader {

    private AdHolderReader() {
    }

    /**
     * Null when the reply carries no binder; the local object when the binder lives in this
     * process; else a proxy for the remote one.
     */
    public static IAdHolder readFrom(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(IAdHolder.DESCRIPTOR);
        if (local instanceof IAdHolder) {
            return (IAdHolder) local;
        }
        return new Proxy(binder);
    }

    private static final class Proxy extends B5 implements IAdHolder {
        Proxy(IBinder remote) {
            super(remote, IAdHolder.DESCRIPTOR, 0);
        }
    }
}
