/*
 * Stand-in for an internal holder class of the Google Mobile Ads SDK: four views of a card
 * layout, as the question card binding uses it, or a custom-tabs session (service, callback
 * stub and component).
 */
package com.google.android.gms.internal.ads;

public final class ld {
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;

    public ld(Object root, Object card, Object icon, Object number, int layoutKind, boolean attached) {
        this.f = root;
        this.g = card;
        this.h = icon;
        this.i = number;
    }

    public ld(Object service, Object callbackStub, Object component) {
        this.f = service;
        this.g = callbackStub;
        this.h = component;
        this.i = null;
    }
}
