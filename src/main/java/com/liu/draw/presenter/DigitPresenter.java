/*
 * Shows a random drawable from coverAllDrawables through DigitView. showRandomDigit makes the
 * first pick with reset true; changeDigit logs an analytics event and redraws until the index
 * differs from lastIndex, passing reset false. shareDigit logs an event and shares the image at
 * the given path.
 */
package com.liu.draw.presenter;

import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;

import analytics.core.event.Analytics;
import com.liu.base.mvp.presenter.BasePresenter;
import com.liu.base.util.WeChatShare;
import com.liu.draw.resources.DrawResources;
import com.liu.draw.view.DigitView;

public class DigitPresenter extends BasePresenter<DigitView> {

    /**
     * The index last shown, or -1 before any show, so changeDigit never repeats a digit twice
     * running.
     */
    private int lastIndex = -1;

    private SoundPool soundPool;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

            }
        }
    };

    public void shareDigit(String path) {
        Analytics.onEvent(getContext(), "write_digit_one_share");
        WeChatShare.getInstance().shareImage(getContext(), path);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public void changeDigit() {
        Analytics.onEvent(getContext(), "write_digit_one_change");

        // Math.random() times the length gives 0 to length - 1; with 10 drawables, 0.42 gives 4.
        int index = (int) (Math.random() * DrawResources.coverAllDrawables.length);
        while (index == lastIndex) {
            index = (int) (Math.random() * DrawResources.coverAllDrawables.length);
        }

        lastIndex = index;

        int drawableId = DrawResources.coverAllDrawables[index];
        getView().showDigit(drawableId, -1, false);
    }

    public void showRandomDigit() {
        // Sets lastIndex directly, so the next changeDigit avoids this first digit.
        lastIndex = (int) (Math.random() * DrawResources.coverAllDrawables.length);
        int drawableId = DrawResources.coverAllDrawables[lastIndex];

        getView().showDigit(drawableId, -1, true);
    }
}
