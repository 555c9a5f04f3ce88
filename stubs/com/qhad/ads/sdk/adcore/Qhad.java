/*
 * Stand-in for the ad SDK, which is not served: it shows no ads, only a plain placeholder in the
 * ad slot so that the slot can be seen.
 */
package com.qhad.ads.sdk.adcore;

import android.app.Activity;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Qhad {
    public static void showBanner(RelativeLayout container, Activity activity, String adSpaceId, boolean autoClose) {
        TextView banner = new TextView(activity);
        banner.setText("广告");
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.GRAY);
        banner.setPadding(16, 16, 16, 16);
        container.removeAllViews();
        container.addView(banner, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }
}
