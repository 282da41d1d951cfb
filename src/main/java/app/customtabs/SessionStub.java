/*
 * Bridges the custom-tabs service to a K7 object. The service calls these methods as binder
 * transactions, and each one passes its arguments unchanged to the K7 method of the same name. The
 * stub keeps no state of its own beyond that one object.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.ICustomTabsCallback;

import com.google.android.gms.internal.ads.K7;

/**
 * The binder that the custom-tabs service calls back; it hands every call to the callback.
 */
public final class SessionStub extends ICustomTabsCallback.Stub {
    /**
     * Set once in the constructor and used by every callback, so a null value would throw on the
     * first call.
     */
    public final K7 callback;

    public SessionStub(K7 callback) {
        this.callback = callback;
    }

    @Override
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
        callback.onNavigationEvent(navigationEvent, extras);
    }

    @Override
    public void extraCallback(String callbackName, Bundle args) {
        callback.extraCallback(callbackName, args);
    }

    @Override
    public Bundle extraCallbackWithResult(String callbackName, Bundle args) {
        // Whatever bundle K7 returns becomes the reply that goes back to the service.
        return callback.extraCallbackWithResult(callbackName, args);
    }

    @Override
    public void onMessageChannelReady(Bundle extras) {
        callback.onMessageChannelReady(extras);
    }

    @Override
    public void onPostMessage(String message, Bundle extras) {
        callback.onPostMessage(message, extras);
    }

    @Override
    public void onRelationshipValidationResult(int relation, Uri requestedOrigin, boolean result, Bundle extras) {
        callback.onRelationshipValidationResult(relation, requestedOrigin, result, extras);
    }
}
