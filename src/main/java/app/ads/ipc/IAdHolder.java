package app.ads.ipc;

import android.os.IInterface;

/**
 * The remote ad object that the ad service proxies create.
 */
public interface IAdHolder extends IInterface {
    String DESCRIPTOR = "app.ads.ipc.IAdHolder";
}
