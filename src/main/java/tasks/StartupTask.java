package tasks;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

/**
 * The start-up work that MainActivity runs on its own thread: the ads initialisation.
 */
public final class StartupTask implements Runnable {
    public final Activity activity;

    public StartupTask(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MobileAds.initialize(activity);
    }
}
