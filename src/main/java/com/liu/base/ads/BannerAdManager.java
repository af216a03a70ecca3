/*
 * Holds at most one UnifiedBannerView at a time. showBannerAd destroys any previous banner, builds
 * a new one, adds it to the caller's container sized by createLayoutParams, and then starts
 * loading. destroyBanner releases the view and clears the field. All callers share that field
 * through the lazily built singleton.
 */
package com.liu.base.ads;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/**
 * Banner广告加载管理类
 */
public class BannerAdManager {

    private static BannerAdManager sInstance;
    /**
     * Double-checked lazy creation. The field is not volatile, so this relies on callers using the
     * instance from the main thread.
     */
    public static BannerAdManager getInstance() {
        if (sInstance == null) {
            synchronized (BannerAdManager.class) {
                if (sInstance == null) {
                    sInstance = new BannerAdManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Banner广告
     */
    private UnifiedBannerView bannerView;

    /**
     * 空实现
     */
    public void showPopup() {
    }

    /**
     * 空实现
     */
    public void showSplash(Activity activity, String adPosId, ViewGroup container) {
    }

    /**
     * 移除Banner广告
     */
    public void destroyBanner() {
        if (bannerView != null) {
            bannerView.destroy();
            // Clearing the field keeps a second destroyBanner call from destroying the same view
            // twice.
            bannerView = null;
        }
    }

    /**
     * 显示Banner广告
     */
    public void showBannerAd(Activity activity, String adPosId, ViewGroup container) {
        // Each call replaces bannerView, so the banner shown before is destroyed first.
        destroyBanner();
        // This map goes to the view along with the ad request.
        Map<String, String> map=new HashMap<>();
        // Two fixed key-value pairs; nothing else reads this map.
        map.put("tag_b1", "value_b1");
        map.put("tag_b2", "value_b2");
        // 创建Banner广告
        bannerView = new UnifiedBannerView(activity, "YOUR_AD_APP_ID", adPosId, new UnifiedBannerADListener() {
            /**
             * 广告栏曝光回调
             */
            @Override
            public void onADExposure() {
            }

            /**
             * 广告关闭回调
             */
            @Override
            public void onADClosed() {
            }

            /**
             * 用户点击广告回调
             */
            @Override
            public void onADClicked() {
            }

            /**
             * 数据加载完成的回调
             */
            @Override
            public void onADReceive() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onNoAD(AdError error) {
            }

            @Override
            public void onADOpenOverlay() {
            }

            @Override
            public void onADCloseOverlay() {
            }
        },map);
        // The refresh setting is applied before the view is attached and before loadAD runs.
        bannerView.setRefresh(30);
        // The view is added to the container before loadAD, so the space it reserves shows even if
        // no ad arrives.
        container.addView(bannerView, createLayoutParams(activity));

        // 加载广告
        bannerView.loadAD();
    }

    /**
     * 按屏幕大小计算Banner布局参数
     */
    private LinearLayout.LayoutParams createLayoutParams(Activity activity) {
        // Width comes from the display size. Height is width divided by 6.4 and rounded. In
        // portrait at 1080 by 2340, width is 1080 and height is 1080/6.4 = 168.75, which rounds to
        // 169.
        Point outSize = new Point();
        // 读取设备屏幕大小
        activity.getWindowManager().getDefaultDisplay().getSize(outSize);
        int viewWidth;
        int viewHeight;
        int orientation = activity.getResources().getConfiguration().orientation; // 获取屏幕方向
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape outSize.y is the screen height, the shorter side. At 2340 by 1080 the
            // banner is 1080 wide and 169 high, the same as in portrait.
            viewWidth = outSize.y; // 横屏显示banner
            viewHeight = Math.round((float) viewWidth / (float) 6.4); // 设置banner宽高比为6.4:1
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            viewWidth = outSize.x; // 竖屏显示banner
            viewHeight = Math.round((float) viewWidth / (float) 6.4); // 设置banner宽高比为6.4:1
        } else {
            // Orientations that are neither landscape nor portrait use the portrait sizing.
            viewWidth = outSize.x;
            viewHeight = Math.round((float) viewWidth / (float) 6.4); // 设置banner宽高比为6.4:1
        }
        return new LinearLayout.LayoutParams(viewWidth, viewHeight);
    }
}
