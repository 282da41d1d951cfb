/* Stand-in for an internal class of the Google Mobile Ads SDK that holds the target a task dispatches to. */
package com.google.android.gms.internal.ads;

public class wn {
    public final Object g;

    public wn(Object target) {
        this.g = target;
    }
}
