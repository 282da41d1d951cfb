/* Stand-in for the Google Mobile Ads load error (see AdsStandIn). */
package com.google.android.gms.ads;

public final class LoadAdError {
}
