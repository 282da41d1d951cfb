/*
 * Stand-in for an internal class of the Google Mobile Ads SDK: a custom-tabs session (service,
 * callback stub and component).
 */
package com.google.android.gms.internal.ads;

public final class ld {
    public final Object f;
    public final Object g;
    public final Object h;

    public ld(Object service, Object callbackStub, Object component) {
        this.f = service;
        this.g = callbackStub;
        this.h = component;
    }
}
