package app.ads.ipc;

import android.os.IInterface;

/**
 * The ad service's binder interface.
 */
public interface AdsServiceInterface extends IInterface {
}
