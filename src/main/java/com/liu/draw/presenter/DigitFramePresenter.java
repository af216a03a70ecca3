/*
 * Shows a random drawable from followAllDrawables together with a looping AnimationDrawable built
 * from the row of parts at the same index, each frame held 2 seconds. showRandomFrames shows the
 * first one with reset true, and changeDigit then picks a different index each time with reset
 * false and logs an analytics event. shareDigit logs an event and passes an image path to
 * WeChatShare. onDestroy releases the SoundPool if one is set and clears the handler's messages.
 */
package com.liu.draw.presenter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;

import analytics.core.event.Analytics;
import com.liu.base.mvp.presenter.BasePresenter;
import com.liu.base.util.WeChatShare;
import com.liu.draw.resources.DrawResources;
import com.liu.draw.view.FrameView;

public class DigitFramePresenter extends BasePresenter<FrameView> {

    /**
     * Eleven entries. followAllDrawables must not be longer, or parts[index] fails.
     */
    private int[][] parts = {
            DrawResources.followDraw1Parts,
            DrawResources.followDraw2Parts,
            DrawResources.followDraw3Parts,
            DrawResources.followDraw4Parts,
            DrawResources.followDraw5Parts,
            DrawResources.followDraw6Parts,
            DrawResources.followDraw7Parts,
            DrawResources.followDraw8Parts,
            DrawResources.followDraw9Parts,
            DrawResources.followDraw10Parts,
            DrawResources.followDraw11Parts
    };

    /**
     * -1 until the first show, so changeDigit's first draw is never rejected.
     */
    private int index = -1;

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
        // Logs the event before sharing, so it is counted even if the share does not finish.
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

        // Redraws until the index differs from the one shown, so two taps never show the same
        // digit in a row.
        int tempIndex = (int) (Math.random() * DrawResources.followAllDrawables.length);
        while (tempIndex == index) {
            tempIndex = (int) (Math.random() * DrawResources.followAllDrawables.length);
        }

        index = tempIndex;

        int drawableId = DrawResources.followAllDrawables[index];

        AnimationDrawable frames = new AnimationDrawable();
        frames.setOneShot(false);
        // Frames follow the order of the row; a row with no ids gives an AnimationDrawable with no
        // frames.
        for (int id : parts[index]) {
            Drawable drawable = getContext().getResources().getDrawable(id);
            frames.addFrame(drawable, 2 * 1000);
        }

        // -1 means no animation resource, and false tells the view this is a change rather than
        // the first show.
        getView().showFrames(drawableId, frames, -1, false);
    }

    public void showRandomFrames() {
        // Accepts any index, including the one already shown, because this is the first show.
        index = (int) (Math.random() * DrawResources.followAllDrawables.length);

        int drawableId = DrawResources.followAllDrawables[index];

        AnimationDrawable frames = new AnimationDrawable();
        frames.setOneShot(false);
        for (int id : parts[index]) {
            Drawable drawable = getContext().getResources().getDrawable(id);
            frames.addFrame(drawable, 2 * 1000);
        }

        getView().showFrames(drawableId, frames, -1, true);
    }
}
