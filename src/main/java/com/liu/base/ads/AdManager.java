/*
 * Routes ad requests by an integer type to the BannerAdManager singleton. Both entry points first
 * ask DateGate, and do nothing when today is blocked.
 */
package com.liu.base.ads;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 广告管理类
 */
public class AdManager {

    private static AdManager sInstance;
    public static AdManager getInstance() {
        if (sInstance == null) {
            synchronized (AdManager.class) {
                if (sInstance == null) {
                    sInstance = new AdManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 按类型显示或移除广告
     */
    public void showAd(int showType) {
        // The date check comes before the switch, so on a blocked day even a type 2 removal
        // request is ignored.
        if (DateGate.isBlockedDate()) {
            return;
        }
        switch (showType) {
            case 1:
            // Any value other than 2, including 1, lands here.
            default:
                BannerAdManager.getInstance().showPopup();
                break;
            case 2:
                BannerAdManager.getInstance().destroyBanner();
                break;
        }
    }

    /**
     * 按类型显示广告
     */
    public void showBanner(Activity activity, BannerConfig bannerConfig, ViewGroup container, int showType) {
        if (DateGate.isBlockedDate()) {
            return;
        }
        switch (showType) {
            case 1:
            default:
                // Only adPosId is read from the config, so a null bannerConfig fails here or in
                // the case below.
                BannerAdManager.getInstance().showSplash(activity, bannerConfig.adPosId, container);
                break;
            case 2:
                BannerAdManager.getInstance().showBannerAd(activity, bannerConfig.adPosId, container);
                break;
        }
    }

    /**
     * 广告配置类
     */
    public static class BannerConfig {
        public String adPosId;
    }
}
