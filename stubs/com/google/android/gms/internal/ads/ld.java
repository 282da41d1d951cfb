/*
 * Stand-in for an internal holder class of the Google Mobile Ads SDK: four views of a card
 * layout, as the question card binding uses it.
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
}
