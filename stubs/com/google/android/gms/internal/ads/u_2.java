/* Stand-in for an internal module class of the Google Mobile Ads SDK; the app calls none of its members. */
package com.google.android.gms.internal.ads;

public class u_2 {
}
