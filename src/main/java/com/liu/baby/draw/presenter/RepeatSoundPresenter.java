/*
 * Plays soundId on soundPool when message 0 arrives, then marks ready through message 1 about 200
 * ms later. onDestroy releases the pool and removes queued messages, so a pending message 1 is
 * dropped and ready keeps its value.
 */
package com.liu.baby.draw.presenter;

import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;

import com.liu.base.mvp.presenter.BasePresenter;
import com.liu.baby.draw.animation.HintLayer;

public class RepeatSoundPresenter extends BasePresenter<HintLayer> {

    private int soundId;
    private boolean ready;
    private SoundPool soundPool;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Scheduling message 1 before play means the 200 ms count starts when playback
                    // is requested.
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
