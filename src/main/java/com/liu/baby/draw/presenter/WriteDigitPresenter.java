/*
 * Shows a randomly chosen digit on a FrameAnimator view together with a repeating frame animation
 * and a sound. startFirstDigit plays an intro sound and may pick any digit; nextDigit picks one
 * that differs from the last digit shown, tracked in lastIndex. One index selects the digit image
 * from menuIdsA, its frames from digitFrames and its sound from cardIdsC, so those tables must
 * stay aligned and equally long. shareDigit sends a given image path through WeChatShare.
 */
package com.liu.baby.draw.presenter;

import android.graphics.drawable.AnimationDrawable;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;

import analytics.core.event.Analytics;
import com.liu.base.mvp.presenter.BasePresenter;
import com.liu.base.util.SoundPlayer;
import com.liu.base.util.WeChatShare;
import com.liu.baby.draw.R;
import com.liu.baby.draw.animation.FrameAnimator;
import com.liu.baby.draw.data.DrawResourceTables;

public class WriteDigitPresenter extends BasePresenter<FrameAnimator> {
    /**
     * Row i holds the frame ids for entry i of menuIdsA; the ten rows come from tables B to K in
     * order.
     */
    private int[][] digitFrames;
    /**
     * -1 until the first digit is picked, so no index is excluded then.
     */
    private int lastIndex = -1;
    private SoundPool soundPool;

    public WriteDigitPresenter() {
        digitFrames = new int[][]{
                DrawResourceTables.menuIdsB,
                DrawResourceTables.menuIdsC,
                DrawResourceTables.menuIdsD,
                DrawResourceTables.menuIdsE,
                DrawResourceTables.menuIdsF,
                DrawResourceTables.menuIdsG,
                DrawResourceTables.menuIdsH,
                DrawResourceTables.menuIdsI,
                DrawResourceTables.menuIdsJ,
                DrawResourceTables.menuIdsK
        };
    }

    public void shareDigit(String imagePath) {
        Analytics.onEvent(getContext(), "write_digit_one_share");
        WeChatShare.getInstance().shareImage(getContext(), imagePath);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            }
        }
    };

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

    public void nextDigit() {
        Analytics.onEvent(getContext(), "write_digit_one_change");
        int index;
        while (true) {
            // Redraws until the index differs from the last one, so menuIdsA needs at least two
            // entries for the loop to end.
            index = (int) (Math.random() * DrawResourceTables.menuIdsA.length);
            if (index != lastIndex) {
                break;
            }
        }
        lastIndex = index;
        int digitId = DrawResourceTables.menuIdsA[index];
        AnimationDrawable frames = new AnimationDrawable();
        frames.setOneShot(false);
        int[] ids = digitFrames[index];
        for (int id : ids) {
            // Each frame lasts 150 ms, and with setOneShot(false) the sequence repeats.
            frames.addFrame(getContext().getResources().getDrawable(id), 150);
        }
        int soundId = DrawResourceTables.cardIdsC[index];
        // The last argument false marks a follow-up digit; startFirstDigit passes true.
        getView().showFrame(digitId, frames, soundId, false);
    }

    public void startFirstDigit() {
        SoundPlayer.getInstance().play(getContext(), R.raw.shuzi1);
        // No earlier digit to avoid here, so any index is accepted and becomes the one nextDigit
        // will skip.
        int index = (int) (Math.random() * DrawResourceTables.menuIdsA.length);
        lastIndex = index;
        int digitId = DrawResourceTables.menuIdsA[index];
        AnimationDrawable frames = new AnimationDrawable();
        frames.setOneShot(false);
        int[] ids = digitFrames[index];
        for (int id : ids) {
            frames.addFrame(getContext().getResources().getDrawable(id), 150);
        }
        int soundId = DrawResourceTables.cardIdsC[index];
        getView().showFrame(digitId, frames, soundId, true);
    }
}
