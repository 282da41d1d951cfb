package callbacks;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows the app-open ad over the activity once it has loaded.
 */
public final class OpenAdCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Activity activity;

    public OpenAdCallback(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
        appOpenAd.show(activity);
    }
}
