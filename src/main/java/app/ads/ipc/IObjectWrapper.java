package app.ads.ipc;

import android.os.IInterface;

/**
 * A local object handed to the ad service as a binder.
 */
public interface IObjectWrapper extends IInterface {
}
