/*
 * Shows a cycle of drawing levels through the AnimationController view, each level built from
 * DrawResourceTables entries with one image, a sound and a name. start() fills the level list and
 * posts message 0, whose handler calls showFirstAnimal. showNextAnimal then steps through the list
 * and wraps to the start, but ignores calls that come within four seconds of the previous switch.
 * Each switch rebuilds the looping drawable, runs the bounce and zoom animations, plays the sound
 * and sets the name text. onDestroy releases the sound pools, drops pending messages and resets
 * the shared SoundPlayer.
 */
package com.liu.baby.draw.presenter;

import android.graphics.drawable.AnimationDrawable;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

import com.liu.base.mvp.presenter.BasePresenter;
import com.liu.base.util.SoundPlayer;
import com.liu.base.util.WeChatShare;
import com.liu.baby.draw.R;
import com.liu.baby.draw.animation.AnimationController;
import com.liu.baby.draw.data.DrawResourceTables;
import com.liu.baby.draw.model.LevelData;
import com.liu.baby.draw.util.AssetCopier;
import analytics.core.event.Analytics;

public class AnimalPresenter extends BasePresenter<AnimationController> {

    private SoundPool clickSoundPool;

    private int index;

    private List<LevelData> animals;

    private long lastSwitchTime;

    private SoundPool soundPool;

    private AnimationDrawable frameAnimation;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the presenter, so
     * showFirstAnimal runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // start
                    showFirstAnimal();
                    break;
            }
        }
    };

    private void showAnimalName(int index) {
        getView().setName(animals.get(index).name);
    }

    private void speakAnimalName(int index) {
        LevelData levelData = animals.get(index);
        // The sound played is the level's startIndex, which loadAnimals fills from styleIdsB.
        SoundPlayer.getInstance().play(getContext(), levelData.startIndex);
    }

    private void buildFrameAnimation(int index) {
        List<Integer> imageIds = animals.get(index).points;
        // A new drawable replaces the previous one on each call and loops because one-shot is off,
        // showing each id in points for 300 ms; with the single point that loadAnimals adds, it
        // stays on one image.
        frameAnimation = new AnimationDrawable();
        frameAnimation.setOneShot(false);
        for (int id : imageIds) {
            frameAnimation.addFrame(getContext().getResources().getDrawable(id), 300);
        }
        getView().setDrawable(frameAnimation);
    }

    private void animateEnter() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_enter);
        getView().setExitAnimation(anim);
    }

    private void animateBounce() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.bounce);
        anim.setDuration(1500);
        getView().setAnimation(anim);
    }

    private void shareApp() {
        Analytics.logEvent(getContext(), "share");
        WeChatShare.getInstance().shareText(getContext(), getContext().getString(R.string.share_text));
    }

    private void loadAnimals() {
        animals = new ArrayList<>();
        // Builds one level per entry of styleIdsB; iconIdsA and nameStringsA are read at the same
        // index, so each must be at least as long or the loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < DrawResourceTables.styleIdsB.length; i++) {
            LevelData level = new LevelData();
            level.points = new ArrayList<>();
            level.points.add(DrawResourceTables.iconIdsA[i]);
            level.startIndex = DrawResourceTables.styleIdsB[i];
            level.name = DrawResourceTables.nameStringsA[i];
            animals.add(level);
        }
    }

    private void saveAdImage() {
        AssetCopier.copyAsset(getContext(), "ad.jpg", AssetCopier.getExternalPath(getContext()) + "/BabyDraw/ad/ad.jpg");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        if (clickSoundPool != null) {
            clickSoundPool.release();
            clickSoundPool = null;
        }
        if (handler != null) {
            // Passing null removes every pending message, so a message 0 still queued by start()
            // cannot call showFirstAnimal after destruction.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        SoundPlayer.getInstance().reset();
    }

    public void showPageIn() {
        Animation animation1 = AnimationUtils.loadAnimation(getContext(), R.anim.sprites_enter);
        Animation animation2 = AnimationUtils.loadAnimation(getContext(), R.anim.sprites_enter2);
        getView().setAnimations(animation1, animation2);
    }

    public void start() {
        loadAnimals();
        // Even with zero delay the message is queued, so showFirstAnimal runs on a later pass of
        // the handler's looper, after start() has returned.
        handler.sendEmptyMessageDelayed(0, 0);
    }

    public void showTitle() {
        showLongToast(getContext().getString(R.string.title_learn_how_to_draw_animals));
    }

    public void onShareClicked() {
        saveAdImage();
        shareApp();
    }

    public void showBackground() {
        getView().setBackground(R.drawable.back);
    }

    public void showFirstAnimal() {
        // Starts the four-second window that showNextAnimal checks, so a tap right after the first
        // level appears is ignored.
        lastSwitchTime = System.currentTimeMillis();
        index = 0;

        buildFrameAnimation(index);
        animateBounce();
        speakAnimalName(index);
        animateEnter();
        showAnimalName(index);
    }

    public void showNextAnimal() {
        long now = System.currentTimeMillis();
        // For example, with the last switch at 10000 ms, a call at 13500 ms gives 3500 < 4000 and
        // returns without logging or moving; a call at 14000 ms goes on.
        if (now - lastSwitchTime < 4 * 1000) {
            return;
        }
        Analytics.logEvent(getContext(), "animal");
        lastSwitchTime = now;

        index++;
        // With five levels, index 4 becomes 5, which equals the size, so it goes back to 0.
        if (index == animals.size())
            index = 0;

        buildFrameAnimation(index);
        animateBounce();
        speakAnimalName(index);
        animateEnter();
        showAnimalName(index);
    }

    public void showExitAnimation() {
        Animation animation1 = AnimationUtils.loadAnimation(getContext(), R.anim.fade_exit);
        Animation animation2 = AnimationUtils.loadAnimation(getContext(), R.anim.sprites_exit);
        Animation animation3 = AnimationUtils.loadAnimation(getContext(), R.anim.sprites_exit2);
        getView().setAnimations(animation1, animation2, animation3);
    }
}
