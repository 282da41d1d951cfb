/*
 * Tests the ad service proxies against an in-process Binder under Robolectric. The fake service
 * records each transaction as one string, holding the code and the arguments in the order they
 * were written, then replies with a configured holder or an exception. The first test checks every
 * proxy method's code and arguments and that a null holder comes back as null. The second checks
 * that a holder with a local interface is returned as itself, and that an exception written in the
 * reply is rethrown to the caller.
 */
package app.ads.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdProxiesTest {
    private static final String DESCRIPTOR = "test.ads.IAdService";

    /** The service side: checks the token, records the code and arguments, answers with the holder. */
    private static final class Service extends Binder {
        final List<String> calls = new ArrayList<>();
        IBinder holder;
        boolean fail;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws if the proxy wrote another token, so the descriptor handed to each proxy must
            // be DESCRIPTOR.
            data.enforceInterface(DESCRIPTOR);
            // The arguments are read as context binder, string, then int; binders are compared
            // through their toString.
            String call = code + " " + data.readStrongBinder() + " " + data.readString() + " " + data.readInt();
            // The callback binder is read only when data remain, so the three-argument and
            // four-argument calls share one format.
            if (data.dataAvail() > 0) {
                call += " " + data.readStrongBinder();
            }
            calls.add(call);
            if (fail) {
                // Parcel's readException on the proxy side rethrows this IllegalStateException
                // with its message.
                reply.writeException(new IllegalStateException("refused"));
            } else {
                reply.writeNoException();
                // A null holder writes a null binder, which the reader turns into a null result.
                reply.writeStrongBinder(holder);
            }
            return true;
        }
    }

    private static IObjectWrapper wrapper(IBinder binder) {
        // asBinder is the only abstract method of IInterface, so a lambda can stand for the
        // wrapper.
        return () -> binder;
    }

    @Test
    public void eachCallSendsItsCodeAndArgumentsAndReadsTheHolder() throws Exception {
        Service service = new Service();
        IBinder context = new Binder();
        IBinder callback = new Binder();
        service.holder = new Binder();
        AdManagerProxy manager = new AdManagerProxy(service, DESCRIPTOR, 0);
        // The holder binder has no local interface attached, so the result is a proxy whose
        // asBinder is that same binder.
        assertSame(service.holder, manager.createAdManager(wrapper(context), "unit-a", 1).asBinder());
        manager.createAdUnit(wrapper(context), "unit-b", 2);
        manager.createAdWithListener(wrapper(context), "unit-c", 3, wrapper(callback));
        AdServiceProxy ads = new AdServiceProxy(service, DESCRIPTOR, 0);
        ads.createInterstitialAd(wrapper(context), "unit-d", 320, wrapper(callback));
        service.holder = null;
        assertNull(ads.createRewardedAd(wrapper(context), "unit-e", 50, wrapper(callback)));
        // The codes are 4, 2 and 8 on AdManagerProxy and 2 and 3 on AdServiceProxy, so code 2
        // means different calls on the two proxies.
        assertEquals(List.of(
                "4 " + context + " unit-a 1",
                "2 " + context + " unit-b 2",
                "8 " + context + " unit-c 3 " + callback,
                "2 " + context + " unit-d 320 " + callback,
                "3 " + context + " unit-e 50 " + callback), service.calls);
        assertSame(service, new AdsServiceProxy(service, DESCRIPTOR, 0).asBinder());
    }

    @Test
    public void aLocalHolderComesBackItselfAndARemoteExceptionIsThrown() throws Exception {
        Service service = new Service();
        Binder holderBinder = new Binder();
        IAdHolder holder = () -> holderBinder;
        // Attaching the interface makes queryLocalInterface find it, so the reply yields this
        // exact object rather than a proxy.
        holderBinder.attachInterface(holder, IAdHolder.DESCRIPTOR);
        service.holder = holderBinder;
        AdManagerProxy manager = new AdManagerProxy(service, DESCRIPTOR, 0);
        assertSame(holder, manager.createAdUnit(wrapper(new Binder()), "unit", 1));
        // From here on the service replies with the "refused" exception instead of the holder.
        service.fail = true;
        try {
            manager.createAdUnit(wrapper(new Binder()), "unit", 1);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("refused", e.getMessage());
        }
    }
}
