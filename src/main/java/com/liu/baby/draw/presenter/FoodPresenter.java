/*
 * Runs a looping sequence of food levels, each shown as a two-frame animation that setFrame
 * places, paired with two sounds from separate SoundPools. start() works on a worker thread that
 * holds the presenter's monitor: it builds the level list, creates both pools with the first five
 * levels' sounds, posts message 0 for 500 ms later and starts another thread for the remaining
 * sounds, which waits for that monitor. Message 0 hides the progress and shows level 0;
 * showNextAnimal advances and wraps, with a four-second guard. On each switch the previous level's
 * streams are stopped, the effect plays at once and the other sound plays 1900 ms later.
 */
package com.liu.baby.draw.presenter;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.liu.base.mvp.presenter.BasePresenter;
import com.liu.base.resources.AnimalResources;
import com.liu.base.util.WeChatShare;
import com.liu.baby.draw.R;
import com.liu.baby.draw.animation.DualAnimationView;
import com.liu.baby.draw.data.DrawResourceTables;
import com.liu.baby.draw.model.LevelData;
import com.liu.baby.draw.util.AssetCopier;
import analytics.core.event.Analytics;

public class FoodPresenter extends BasePresenter<DualAnimationView> {

    private int index;

    private List<LevelData> animals;

    private long lastSwitchTime;

    private SoundPool soundPool;
    private SoundPool effectPool;
    private int soundStreamId;
    private int effectStreamId;

    private AnimationDrawable frameAnimation;
    
    private Map soundIds;

    private Map effectIds;

    /**
     * Volatile because the loader thread writes it while soundsReady can be called from another
     * thread; it turns true only after both loops in loadSounds finish.
     */
    private volatile boolean soundsLoaded = false;

    /**
     * Message 0 is sent from the worker thread in start() but is handled on the looper of the
     * thread that built the presenter, so the view calls stay on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // start
                    hideProgress();
                    showFirstAnimal();
                    break;
            }
        }
    };

    private void playSoundsAt(final int index) {
        // The previous level wraps the same way showNextAnimal does: for index 0 with eight levels
        // it is 7.
        int previousIndex = index - 1;
        if (previousIndex == -1)
            previousIndex = animals.size() - 1;
        // stop previous sound
        Object object = soundIds.get(previousIndex);
        if (object != null && object instanceof Integer) {
            soundPool.stop(soundStreamId);
        }
        // stop previous effect
        object = effectIds.get(previousIndex);
        if (object != null && object instanceof Integer) {
            effectPool.stop(effectStreamId);
        }
        object = effectIds.get(index);
        if (object != null && object instanceof Integer) {
            int id = (int) object;
            effectStreamId = effectPool.play(id, 1, 1, 1, 0, 1);
        }
        // Posted 1900 ms after the effect, the runnable reads soundIds only when it runs, so a
        // sound loaded in the meantime still plays; onDestroy's removeCallbacksAndMessages drops
        // it if it is still pending.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Object object = soundIds.get(index);
                if (object != null && object instanceof Integer) {
                    int id = (int) object;
                    soundStreamId = soundPool.play(id, 1, 1, 1, 0, 1);
                }
            }
        }, 1900);
    }

    private void buildFrameAnimation(int index) {
        List<Integer> imageIds = animals.get(index).points;
        frameAnimation = new AnimationDrawable();
        frameAnimation.setOneShot(false);
        // Two frames, from evenImageIds and oddImageIds, alternate every 300 ms.
        for (int id : imageIds) {
            frameAnimation.addFrame(getContext().getResources().getDrawable(id), 300);
        }
        // position comes from flagValues and food from altImageIds, both set in
        // loadAnimals.
        int position = animals.get(index).delay;
        int food = animals.get(index).frames;
        getView().setFrame(position, frameAnimation, food);
    }

    private void shareApp() {
        Analytics.logEvent(getContext(), "share");
        WeChatShare.getInstance().shareText(getContext(), getContext().getString(R.string.share_text));
    }

    private void loadSounds() {
        // Starts at 5 because createSoundPools has already loaded levels 0 to 4; keys are list
        // indices, so playSoundsAt looks them up by level.
        for (int i = 5; i < animals.size(); i++) {
            int id = soundPool.load(getContext(), animals.get(i).level, 1);
            soundIds.put(i, id);
        }
        for (int i = 5; i < animals.size(); i++) {
            int id = effectPool.load(getContext(), animals.get(i).endIndex, 1);
            effectIds.put(i, id);
        }
        soundsLoaded = true;
    }

    private void loadAnimals() {
        animals = new ArrayList<>();
        // Every table read with i must be at least as long as styleIdsA.
        for (int i = 0; i < DrawResourceTables.styleIdsA.length; i++) {
            LevelData level = new LevelData();
            level.points = new ArrayList<>();
            level.points.add(DrawResourceTables.evenImageIds[i]);
            level.points.add(DrawResourceTables.oddImageIds[i]);
            level.startIndex = DrawResourceTables.styleIdsA[i];
            level.endIndex = DrawResourceTables.layoutIdsA[i];
            level.name = AnimalResources.animalNames[i];
            level.frames = DrawResourceTables.altImageIds[i];
            level.delay = DrawResourceTables.flagValues[i];
            level.level = DrawResourceTables.layoutIdsB[i];
            animals.add(level);
        }
    }

    private void loadSoundsInBackground() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (FoodPresenter.this) {
                    // A null handler means onDestroy has already released the pools, so nothing is
                    // loaded into them; holding the monitor keeps onDestroy from releasing them
                    // during the load.
                    if (handler != null) loadSounds();
                }
            }
        }).start();
    }

    private void createSoundPools() {
        // create sound pool
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        // ConcurrentHashMap because the background loader adds entries while playSoundsAt reads
        // them on the handler's thread.
        soundIds = new ConcurrentHashMap<>();

        // Only the first five levels are loaded before level 0 is shown; fewer than five levels
        // makes animals.get throw IndexOutOfBoundsException.
        int max = 5;
        for (int i = 0; i < max; i++) {
            int id = soundPool.load(getContext(), animals.get(i).level, 1);
            soundIds.put(i, id);
        }

        // create effect pool
        effectPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        effectIds = new ConcurrentHashMap<>();

        for (int i = 0; i < 5; i++) {
            int id = effectPool.load(getContext(), animals.get(i).endIndex, 1);
            effectIds.put(i, id);
        }
    }

    private void saveAdImage() {
        AssetCopier.copyAsset(getContext(), "ad.jpg", AssetCopier.getExternalPath(getContext()) + "/BabyDraw/ad/ad.jpg");
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        if (effectPool != null) {
            effectPool.release();
            effectPool = null;
        }
        if (handler != null) {
            // Drops a pending message 0 and any delayed sound runnable, and the null handler tells
            // worker threads that start later to load nothing.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public void showPageIn() {
        Animation animation1 = AnimationUtils.loadAnimation(getContext(), R.anim.sprites_enter3);
        Animation animation2 = AnimationUtils.loadAnimation(getContext(), R.anim.sprites_enter4);
        getView().setAnimations(animation1, animation2);
    }

    public void start() {
        showProgress(getContext().getString(R.string.please_wait), false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // onDestroy waits for loading under way; once it has run, nothing is loaded.
                synchronized (FoodPresenter.this) {
                    if (handler == null) return;
                    loadAnimals();
                    createSoundPools();
                    // Message 0 arrives 500 ms later on the handler's thread, hides the progress
                    // and shows level 0, while the remaining sounds keep loading.
                    handler.sendEmptyMessageDelayed(0, 500);
                    loadSoundsInBackground();
                }
            }
        }).start();
    }

    public boolean soundsReady() {
        // Stays false if the presenter is destroyed before loadSounds runs.
        return soundsLoaded;
    }

    public void showTitle() {
        showLongToast(getContext().getString(R.string.title_learn_how_to_draw_animals));
    }

    public void saveAdAndShare() {
        saveAdImage();
        shareApp();
    }

    public void showFirstAnimal() {
        lastSwitchTime = System.currentTimeMillis();
        index = 0;

        buildFrameAnimation(index);
        playSoundsAt(index);
    }

    public void showNextAnimal() {
        long now = System.currentTimeMillis();
        // A call 3999 ms after the last switch returns here; because the wait is longer than the
        // 1900 ms delay, the previous level's delayed sound has started before the next switch.
        if (now - lastSwitchTime < 4 * 1000) {
            return;
        }
        Analytics.logEvent(getContext(), "food");
        lastSwitchTime = now;

        index++;
        if (index == animals.size())
            index = 0;

        buildFrameAnimation(index);
        playSoundsAt(index);
    }

    public void showExitAnimation() {
        Animation animation1 = AnimationUtils.loadAnimation(getContext(), R.anim.fade_exit2);
        Animation animation2 = AnimationUtils.loadAnimation(getContext(), R.anim.sprites_exit3);
        getView().setExitAnimations(animation1, animation2);
    }
}
