/*
 * Runs a box screen. init shows a progress message and, on a background thread, builds the item
 * list and loads the sounds, then posts message 0 to hide the progress. handleClick, limited to
 * one accepted click per 3.5 seconds, opens the box: it shows a random item's two-frame animation,
 * an open animation and a random sound. It also schedules message 1, which closes the box and
 * stops that sound 3 seconds later.
 */
package com.liu.baby.draw.presenter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import a.c.a.b;
import com.liu.base.mvp.presenter.BasePresenter;
import com.liu.base.resources.AnimalResources;
import com.liu.baby.draw.data.DrawResourceTables;
import com.liu.baby.draw.model.LevelData;
import com.liu.baby.draw.animation.AnimationHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxPresenter extends BasePresenter<AnimationHolder> {
    /**
     * Time in ms of the last accepted click. Starting at 0 lets the first click through.
     */
    private long lastClickTime = 0;

    private SoundPool soundPool;
    /**
     * Maps a position in layoutIdsC to the SoundPool sample id loaded for it.
     */
    private Map soundIds;

    private List<LevelData> items;

    private AnimationDrawable frameAnimation;

    /**
     * Stream id of the last random sound, or -1 before any sound has played. closeBox uses it to
     * stop that sound.
     */
    private int currentStreamId = -1;

    /**
     * Created with no looper argument, so it is bound to the looper of the thread that constructs
     * the presenter. Message 0 ends loading and message 1 closes the box.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    hideProgress();
                }
                break;
                case 1: {
                    closeBox();
                }
                break;
            }
        }
    };

    private void playRandomFrames() {
        double factor = Math.random();
        // Math.random returns a value in [0,1), so the index falls in 0..size-1. For example, 0.99
        // with 20 items gives 19.
        int index = (int) (factor * items.size());
        LevelData itemData = items.get(index);
        List<Integer> frames = itemData.points;
        frameAnimation = new AnimationDrawable();
        frameAnimation.setOneShot(false);
        for (int id : frames) {
            Drawable drawable = getContext().getResources().getDrawable(id);
            frameAnimation.addFrame(drawable, 300);
        }
        getView().setDrawable(frameAnimation);
    }

    private void showOpenAnimation() {
        Animation enterAnimation = AnimationUtils.loadAnimation(getContext(), 2130771980);
        enterAnimation.setDuration(1500);
        getView().setAnimation(enterAnimation);
    }

    private void closeBox() {
        // Shows the closed-box image and hides the ring. The sound stop is skipped if no stream
        // was ever started.
        getView().setBoxImage(2131165372);
        getView().setRingVisibility(View.GONE);

        if (soundPool != null && currentStreamId != -1)
            soundPool.stop(currentStreamId);
    }

    private void loadItems() {
        items = new ArrayList<LevelData>();

        // Builds one item per entry of styleIdsA. Every other table read here at the same index
        // must be at least that long.
        for (int index = 0; index < DrawResourceTables.styleIdsA.length; index ++) {
            LevelData item = new LevelData();

            item.points = new ArrayList<Integer>();
            // points holds the two frames that playRandomFrames loops, with the even image first.
            item.points.add(DrawResourceTables.evenImageIds[index]);
            item.points.add(DrawResourceTables.oddImageIds[index]);

            item.startIndex = DrawResourceTables.styleIdsA[index];
            item.endIndex = DrawResourceTables.layoutIdsA[index];

            item.name = AnimalResources.animalNames[index];

            items.add(item);
        }
    }

    private void loadSounds() {
        // Allows up to 10 streams at once on the music stream. SoundPool loads samples
        // asynchronously.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        soundIds = new HashMap();

        for (int index = 0; index < DrawResourceTables.layoutIdsC.length; index ++) {
            int soundId = soundPool.load(getContext(), DrawResourceTables.layoutIdsC[index], 1);
            soundIds.put(index, soundId);
        }
    }

    private void playRandomSound() {
        double factor = Math.random();
        // Scales the random value the same way as playRandomFrames, but over layoutIdsC. The null
        // and type checks return early when an index has no loaded sample.
        int index = (int) (factor * DrawResourceTables.layoutIdsC.length);
        Object soundId = soundIds.get(index);
        if (soundId == null)
            return;
        if (!(soundId instanceof Integer))
            return;

        if (soundPool != null) {
            currentStreamId = soundPool.play(((Integer) soundId).intValue(),
                    1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    @Override
    public synchronized void onDestroy() {
        // Synchronized on the same lock the loader thread holds, so it waits for any loading in
        // progress. Setting handler to null makes a loader that has not started yet return early.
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

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // onDestroy waits for loading under way; once it has run, nothing is loaded.
                synchronized (BoxPresenter.this) {
                    if (handler == null) return;
                    loadItems();
                    loadSounds();
                    handler.sendEmptyMessageDelayed(0, 500);
                }
            }
        });
        thread.start();
    }

    public void handleClick() {
        long now = System.currentTimeMillis();
        // Clicks within 3500 ms of the last accepted click are ignored. The close fires after 3000
        // ms, so the box is already closed before the next click can open it. Example: a click at
        // 10000 is accepted, one at 12000 is ignored, and one at 13500 is accepted.
        if (now - lastClickTime < 3500) {
            return;
        }

        b.a(getContext(),
                "box_ring_one_action");

        lastClickTime = now;

        getView().setBoxImage(2131165373);
        playRandomFrames();
        showOpenAnimation();
        playRandomSound();
        // Drops any pending close before scheduling a new one, so only the latest click's timer
        // can close the box.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    public void showIdleAnimations() {
        Animation rotateAnim = AnimationUtils.loadAnimation(getContext(), 2130772050);
        Animation scaleAnim1 = AnimationUtils.loadAnimation(getContext(), 2130771988);
        Animation scaleAnim2 = AnimationUtils.loadAnimation(getContext(), 2130771989);
        getView().setAnimations(rotateAnim, scaleAnim1, scaleAnim2);
    }
}
