// Stand-in for ironSource's IronSourceBannerLayout (a plain stand-in): a frame holding a view that shows "Ad".
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    LevelPlayBannerListener listener;

    public IronSourceBannerLayout(Activity activity) {
        super(activity);
        TextView view = new TextView(activity);
        view.setText("Ad");
        addView(view);
    }

    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) {
        this.listener = listener;
    }
}
