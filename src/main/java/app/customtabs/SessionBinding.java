package app.customtabs;

import android.content.ComponentName;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.K7;
import com.google.android.gms.internal.ads.ld;

public final class SessionBinding {
    public final a.c_2 client;
    public final ComponentName componentName;

    public SessionBinding(a.c_2 client, ComponentName componentName) {
        this.client = client;
        this.componentName = componentName;
    }
    /**
     * Returns null when the client rejects the stub or the call throws RemoteException; otherwise
     * returns a session tied to this stub and component.
     */
    public final ld newSession(K7 callback) {
        ld session = null;
        SessionStub stub = new SessionStub(callback);
        try {
            if (!((a.a_2) this.client).V(stub)) {
                return null;
            }
            return new ld(this.client, stub, this.componentName);
        } catch (RemoteException e) {
            return session;
        }
    }
}
