/*
 * Plays soundId on soundPool when message 0 arrives and sets ready 200 ms later through message 1.
 * onDestroy releases the pool and drops pending messages, so a queued message 1 then never sets
 * ready.
 */
package com.liu.baby.draw.presenter;

import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;

import com.liu.base.mvp.presenter.BasePresenter;
import com.liu.baby.draw.animation.GameLayer;

public class LoopSoundPresenter extends BasePresenter<GameLayer> {

    private int soundId;
    private boolean ready;
    private SoundPool soundPool;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Message 1 is queued before playback starts, so ready turns true about 200 ms
                    // after the sound begins.
                    handler.sendEmptyMessageDelayed(1, 200);
                    soundPool.play(soundId, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    ready = true;
                    break;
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
}
