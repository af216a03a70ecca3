/*
 * Picks a random image id from iconIdsB and passes it to the view's showFrame. showRandomAnimal
 * refuses to repeat the previous pick and showAnyRandomAnimal allows it; shareAnimal logs an event
 * and shares an image by its path.
 */
package com.liu.baby.draw.presenter;

import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;

import com.liu.base.mvp.presenter.BasePresenter;
import com.liu.base.util.WeChatShare;
import com.liu.baby.draw.animation.FrameController;
import com.liu.baby.draw.data.DrawResourceTables;
import analytics.core.event.Analytics;

public class RandomAnimalPresenter extends BasePresenter<FrameController> {

    /**
     * -1 matches no index, so the first showRandomAnimal accepts its first draw.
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

    public void shareAnimal(String path) {
        Analytics.logEvent(getContext(), "share_draw_animal");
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

    public void showRandomAnimal() {
        double rd = Math.random();
        // Math.random() lies in [0, 1), so truncating the product gives 0 to length − 1; with ten
        // ids, 0.37 gives 3.
        int index = (int) (rd * DrawResourceTables.iconIdsB.length);
        // Draws again until the index differs from the one shown last.
        while (index == lastIndex) {
            rd = Math.random();
            index = (int) (rd * DrawResourceTables.iconIdsB.length);
        }
        lastIndex = index;
        int frame = DrawResourceTables.iconIdsB[index];
        getView().showFrame(frame);
    }

    public void showAnyRandomAnimal() {
        double rd = Math.random();
        int index = (int) (rd * DrawResourceTables.iconIdsB.length);
        // Recording the pick means a following showRandomAnimal will not repeat it.
        lastIndex = index;
        int frame = DrawResourceTables.iconIdsB[index];
        getView().showFrame(frame);
    }
}
