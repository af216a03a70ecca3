/*
 * Loads one intro sample and ten click samples into a SoundPool on a background thread. Message 0
 * then hides the progress and plays the intro. playSound stops the intro stream, if one was
 * started, and plays the sample stored at the given position. onDestroy releases the pool and
 * clears the handler under the loader's lock.
 */
package com.liu.baby.draw.presenter;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;

import com.liu.base.mvp.presenter.BasePresenter;
import com.liu.baby.draw.data.DrawResourceTables;
import com.liu.baby.draw.animation.ScoreLayer;

import java.util.HashMap;
import java.util.Map;

public class ClickSoundPresenter extends BasePresenter<ScoreLayer> {
    private SoundPool soundPool;
    private Map soundIds;

    /**
     * Stays -1 until loadSounds sets it. Message 0 plays the intro only once it is set.
     */
    private int introSoundId = -1;

    /**
     * Stream id of the playing intro, or -1 until it starts. playSound uses it to cut the intro
     * off.
     */
    private int introStreamId = -1;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            switch (message.what) {
                case 0: {
                    hideProgress();
                    if (introSoundId != -1 && soundPool != null) {
                        introStreamId = soundPool.play(introSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                    }
                }
                break;
            }
        }
    };

    private void loadSounds() {
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        introSoundId = soundPool.load(getContext(), 2131558450, 1);

        soundIds = new HashMap();
        // Loads exactly the first ten entries of cardIdsC, so that table must hold at least ten.
        // playSound positions 0 to 9 map to these samples.
        for (int index = 0; index < 10; index ++) {
            int soundId = soundPool.load(getContext(), DrawResourceTables.cardIdsC[index], 1);
            soundIds.put(index, soundId);
        }
    }

    public void playSound(int index) {
        // Every call stops the intro stream once it has been started, even if the intro already
        // ended.
        if (introStreamId != -1) {
            if (soundPool != null) {
                soundPool.stop(introStreamId);
            }
        }

        // Positions outside 0 to 9 have no entry in the map and return without playing anything.
        Object soundId = soundIds.get(index);
        if (soundId == null)
            return;
        if (!(soundId instanceof Integer))
            return;

        if (soundPool != null) {
            soundPool.play(((Integer) soundId).intValue(),
                    1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    @Override
    public synchronized void onDestroy() {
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

    public void init() {
        showProgress(getContext().getString(2131624066), false);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // onDestroy waits for loading under way; once it has run, nothing is loaded.
                synchronized (ClickSoundPresenter.this) {
                    if (handler == null) return;
                    loadSounds();
                    handler.sendEmptyMessageDelayed(0, 500);
                }
            }
        }).start();
    }
}
