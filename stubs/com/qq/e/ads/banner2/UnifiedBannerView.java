package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * Stand-in for the ad SDK's banner (the ad service is not rebuilt here): an empty view in the banner's
 * place. It loads no ad and never calls its listener, as the app expects nothing from it.
 */
public class UnifiedBannerView extends FrameLayout {
    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener,
                             Map<String, String> tags) {
        super(activity);
    }

    public void setRefresh(int seconds) {
    }

    public void loadAD() {
    }

    public void destroy() {
        removeAllViews();
    }
}
