/* Stand-in for an internal class of the Google Mobile Ads SDK: the callback of a custom-tabs session. */
package com.google.android.gms.internal.ads;

import androidx.browser.customtabs.CustomTabsCallback;

public class K7 extends CustomTabsCallback {
}
