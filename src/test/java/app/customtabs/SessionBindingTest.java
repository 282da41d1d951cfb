/*
 * Checks that SessionBinding.newSession hands the service a stub for the caller's K7 callback and
 * returns an ld only when the service accepts. When it does, the ld's f, g and h fields hold the
 * service, the recorded stub and the component. The service is a dynamic proxy that records each
 * stub it is given and returns or throws the chosen outcome. Calls made on the stub come back
 * through the anonymous K7 and are written to events, so the test can check they were forwarded.
 */
package app.customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import com.google.android.gms.internal.ads.K7;
import com.google.android.gms.internal.ads.ld;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionBindingTest {

    /** The custom-tabs service side: newSession answers with the given outcome. */
    private static ICustomTabsService service(Object outcome, List<Object> stubs) {
        // Any method other than newSession throws, so an unexpected call from SessionBinding fails
        // the test. The stub is recorded before the outcome applies, so stubs grows even on
        // refused or failing calls.
        return (ICustomTabsService) Proxy.newProxyInstance(ICustomTabsService.class.getClassLoader(),
                new Class<?>[]{ICustomTabsService.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("newSession")) {
                        throw new UnsupportedOperationException(method.getName());
                    }
                    stubs.add(args[0]);
                    // A RemoteException outcome is thrown rather than returned; the third case
                    // uses this to simulate a failed binder call.
                    if (outcome instanceof RemoteException) {
                        throw (RemoteException) outcome;
                    }
                    return outcome;
                });
    }

    @Test
    public void newSessionHoldsTheStubWhenAcceptedAndIsNullOtherwise() throws Exception {
        List<Object> stubs = new ArrayList<>();
        List<String> events = new ArrayList<>();
        // The overrides record each call with its argument, so the later assertion shows which
        // calls the stub passed through and in what order.
        K7 callback = new K7() {
            @Override
            public void onNavigationEvent(int navigationEvent, Bundle extras) {
                events.add("navigation " + navigationEvent);
            }

            @Override
            public void extraCallback(String callbackName, Bundle args) {
                events.add("extra " + callbackName);
            }
        };
        ComponentName component = new ComponentName("com.browser", "com.browser.Service");
        ICustomTabsService accepting = service(true, stubs);
        ld session = new SessionBinding(accepting, component).newSession(callback);
        assertSame(accepting, session.f);
        assertSame(stubs.get(0), session.g);
        assertSame(component, session.h);
        ((ICustomTabsCallback) session.g).onNavigationEvent(2, null);
        ((ICustomTabsCallback) session.g).extraCallback("ping", null);
        // Both calls made on the stub, cast to ICustomTabsCallback, reached the callback in order
        // with their arguments.
        assertEquals(List.of("navigation 2", "extra ping"), events);

        // A false answer and a thrown RemoteException both make newSession return null instead of
        // a session.
        assertNull(new SessionBinding(service(false, stubs), component).newSession(callback));
        assertNull(new SessionBinding(service(new RemoteException("gone"), stubs), component).newSession(callback));
    }
}
