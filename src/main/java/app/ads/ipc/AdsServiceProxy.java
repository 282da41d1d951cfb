/*
 * Wraps an IBinder as an AdsServiceInterface, passing binder, descriptor and type unchanged to
 * B5's constructor.
 */
package app.ads.ipc;

import android.os.IBinder;

import com.google.android.gms.internal.ads.B5;

public final class AdsServiceProxy extends B5 implements AdsServiceInterface {
    public AdsServiceProxy(IBinder remote, String descriptor, int type) {
        super(remote, descriptor, type);
    }
}
