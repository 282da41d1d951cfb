/*
 * Pairs a custom tabs service client with the component that provides it, and opens sessions on
 * that client. newSession wraps the callback in a SessionStub and registers the stub with the
 * service. It returns an ld built from client, stub and component, or null when the service
 * refuses the session or the remote call throws RemoteException.
 */
package app.customtabs;

import android.content.ComponentName;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsService;

import com.google.android.gms.internal.ads.K7;
import com.google.android.gms.internal.ads.ld;

public final class SessionBinding {
    public final ICustomTabsService client;
    public final ComponentName componentName;

    public SessionBinding(ICustomTabsService client, ComponentName componentName) {
        this.client = client;
        this.componentName = componentName;
    }
    public final ld newSession(K7 callback) {
        ld session = null;
        SessionStub stub = new SessionStub(callback);
        try {
            if (!this.client.newSession(stub)) {
                return null;
            }
            return new ld(this.client, stub, this.componentName);
        } catch (RemoteException e) {
            return session;
        }
    }
}
