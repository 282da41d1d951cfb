package app.quiz.ui;

import activity.BaseActivity;

import androidx.viewpager2.adapter.d;

public final class MainPagerAdapter extends d {
    /**
     * The page count below is fixed at three and does not depend on any data.
     */
    public MainPagerAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public final int getItemCount() {
        return 3;
    }
}
