package callback;

import ads.InterstitialCallback;

/**
 * The interstitial load callback of the question list; InterstitialCallback shows the ad.
 */
public final class AdCallback extends InterstitialCallback {

    public AdCallback(Object owner, int kind) {
        super(owner, kind);
    }
}
