/*
 * Runs a puzzle round in which a random animal's 16 pieces are shown and the player collects every
 * piece not listed in that animal's index string. startRound picks the animal, hands its images to
 * AnimalView, and rebuilds pendingParts and collectedParts, so it must run before collect. Each
 * collect call records a piece and either plays a random effect or, once every pending piece is
 * in, plays the animal's sound and shows the scene. The end of the scene's slide animation posts a
 * delayed message to the handler, which starts the next round. startLoading fills the SoundPool on
 * a background thread, and onDestroy takes the same lock to release it.
 */
package com.liu.draw.presenter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.liu.base.mvp.presenter.BasePresenter;
import com.liu.base.resources.AnimalResources;
import com.liu.base.util.SoundPlayer;
import com.liu.draw.R;
import com.liu.draw.resources.DrawResources;
import com.liu.draw.view.AnimalView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnimalPresenter extends BasePresenter<AnimalView> {

    /**
     * nextAnimation chooses one of these four resources, each with equal chance.
     */
    public static final int[] animations = {
            R.anim.fill_draw_rotate,
            R.anim.fill_draw_scale,
            R.anim.fill_draw_scale_rotate,
            R.anim.fill_draw_translate
    };

    private SoundPool soundPool;

    /**
     * Keys are positions in fillSoundRaws and values are the sample ids that SoundPool.load
     * returned; playRandomSound type-checks each value because the map is raw.
     */
    private Map soundIds;

    private List<Integer> parts;

    /**
     * Stream of the last random effect, or -1 before any has played, so playRandomSound can stop
     * it before starting the next.
     */
    private int streamId   = -1;

    /**
     * Starts at -1 so that the first pickRandomIndex accepts any drawn value.
     */
    private int     index     = -1;

    /**
     * Piece numbers 0 to 15 that the player must collect this round; filled by startRound.
     */
    private List<Integer> pendingParts;

    private List<Integer> collectedParts;

    /**
     * True while the slide animation runs; collect and startRound return early meanwhile so a
     * round cannot change mid-scene.
     */
    private boolean animating = false;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the presenter, so
     * messages posted from the loading thread are handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0x00:
                    hideProgress();
                    break;

                case 0x01:
                    // Starts a round only if the current one is still complete when the 3 second
                    // pause after the slide ends.
                    if (allCollected()) {
                        startRound(true);
                    }
                    break;
            }
        }
    };

    /**
     * 随机生成一下动物在数组的下标
     */
    private void pickRandomIndex() {
        // Math.random() is in [0, 1), so with 5 animals a draw of 0.73 gives 3; the result is
        // always 0 to length - 1.
        int newIndex = (int) (Math.random() * DrawResources.fillEmptyDrawables.length);
        // Draws again until the animal differs from the previous one; the -1 start never matches.
        while (index == newIndex) {
            newIndex = (int) (Math.random() * DrawResources.fillEmptyDrawables.length);
        }

        index = newIndex;
    }

    /**
     * 构建当前应该显示的图片List
     */
    private List<Integer> buildParts() {
        List<Integer> list = new ArrayList<>();

        /*
         * 每个动物都有16个图片碎片，总长度=动物个数 * 16
         */
        for (int i = index * 16; i < (index + 1) * 16; i++) {
            int drawableId = DrawResources.fillPartDrawables[i];
            list.add(drawableId);
        }

        // Kept for getPart, which serves the same 16 ids later.
        parts = list;

        return list;
    }

    /**
     * 构建当前可显示的动画资源
     */
    private AnimationDrawable buildFrames() {
        // Loops forever between the primary and secondary icon, 300 ms each.
        AnimationDrawable frames = new AnimationDrawable();
        frames.setOneShot(false);

        Drawable drawable0 = getContext().getResources().getDrawable(AnimalResources.iconsPrimary[index]);
        frames.addFrame(drawable0, 300);

        Drawable drawable1 = getContext().getResources().getDrawable(AnimalResources.iconsSecondary[index]);
        frames.addFrame(drawable1, 300);

        return frames;
    }

    private String getName() {
        return AnimalResources.animalNames[index];
    }

    private int getSoundId() {
        return AnimalResources.soundsPrimary[index];
    }

    private Animation createSlideAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fill_draw_animal_right);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                handler.sendEmptyMessageDelayed(0x01, 3 * 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        return animation;
    }

    /**
     * 加载声音
     */
    private void loadSounds() {
        // Allows up to 10 streams at once on the music stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);

        soundIds = new HashMap();
        for (int i = 0; i < DrawResources.fillSoundRaws.length; i++) {
            // load returns at once and decodes later, so a sample may not yet be playable when its
            // id is stored.
            soundIds.put(i, soundPool.load(getContext(), DrawResources.fillSoundRaws[i], 1));
        }
    }

    /**
     * Empty pendingParts counts as complete. startRound must have run first, because both lists
     * start null.
     */
    private boolean allCollected() {
        boolean complete = true;
        // With an empty pendingParts the loop never runs and the round counts as complete.
        for (int i : pendingParts) {
            if (!collectedParts.contains(i)) {
                complete = false;
                break;
            }
        }

        return complete;
    }

    /**
     * part here is a piece number 0 to 15. Repeated taps on one piece are
     * counted once.
     */
    public void collect(int part) {
        // Taps during the slide animation are dropped, so they are neither collected nor heard.
        if (animating) {
            return;
        }

        if (!collectedParts.contains(part)) {
            collectedParts.add(part);
        }

        // Each call to buildFrames makes a new AnimationDrawable, so the three scene views never
        // share one; the third animation is the slide, whose end schedules the next round.
        if (allCollected()) {
            SoundPlayer.getInstance().play(getContext(), getSoundId());
            getView().showAnimalScene(getName(), buildFrames(), buildFrames(), buildFrames(),
                    AnimationUtils.loadAnimation(getContext(), R.anim.fill_draw_animal_mid),
                    AnimationUtils.loadAnimation(getContext(), R.anim.fill_draw_animal_left),
                    createSlideAnimation());
        } else {
            // A tap that does not finish the round plays a random effect.
            playRandomSound();
        }
    }

    public void startRound(boolean play) {
        if (animating) {
            return;
        }

        // Cancels a restart already scheduled by a finished scene, so a direct call is not
        // followed by a second round 3 seconds later.
        handler.removeMessages(0x01);

        getView().reset();

        // Must come before showAnimal and buildParts, which read the new index.
        pickRandomIndex();
        getView().showAnimal(DrawResources.fillAllDrawables[index], DrawResources.fillEmptyDrawables[index], buildParts());

        if (play) {
            SoundPlayer.getInstance().play(getContext(), AnimalResources.soundsSecondary[index]);
        }

        if (pendingParts == null) {
            pendingParts = new ArrayList<>();
        }

        // Both lists are reused across rounds and only created on the first one.
        pendingParts.clear();

        // 字符串中列出的下标不需要收集，其余下标需要收集
        List<String> strings = Arrays.asList(DrawResources.fillPartIndexes[index].split(","));
        List<Integer> indexes = new ArrayList<>();
        for (String s : strings) {
            indexes.add(Integer.parseInt(s));
        }

        for (int i = 0; i < 16; i++) {
            if (!indexes.contains(i)) {
                pendingParts.add(i);
            }
        }

        if (collectedParts == null) {
            collectedParts = new ArrayList<>();
        }

        // Cleared last so that a new round starts with nothing collected, and allCollected is
        // false unless pendingParts is empty.
        collectedParts.clear();
    }

    /**
     * Returns null until a round has built 16 ids. part must be 0 to 15.
     */
    public Integer getPart(int part) {
        // A part outside 0 to 15 makes get throw IndexOutOfBoundsException.
        return parts != null && parts.size() == 16 ? parts.get(part) : null;
    }

    /**
     * Synchronized on the presenter, so it waits for a loading thread that holds the lock.
     */
    @Override
    public synchronized void onDestroy() {
        super.onDestroy();

        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }

        if (handler != null) {
            // A null token removes every pending message, including a delayed restart or progress
            // hide.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        SoundPlayer.getInstance().reset();
    }

    public Animation nextAnimation() {
        return AnimationUtils.loadAnimation(getContext(), animations[(int) (Math.random() * animations.length)]);
    }

    public void startLoading() {
        showProgress(getContext().getString(R.string.loading), false);
        // Runs the sound loading off the calling thread, while the progress dialog shows.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // onDestroy waits for loading under way; once it has run, nothing is loaded.
                synchronized (AnimalPresenter.this) {
                    // A null handler means onDestroy already ran, so nothing is loaded into a
                    // released pool.
                    if (handler == null) return;
                    loadSounds();

                    // Hides the progress one second later; the samples may still be decoding then.
                    handler.sendEmptyMessageDelayed(0x00, 1 * 1000);
                }
            }
        }).start();
    }

    public void playRandomSound() {
        // Stops the previous effect so that effects from quick taps never overlap.
        if (soundPool != null && streamId != -1) {
            soundPool.stop(streamId);
        }

        int soundIndex = (int) (Math.random() * DrawResources.fillSoundRaws.length);

        // Looks up the sample id of a random position; a null result means no entry was stored.
        Object o = soundIds.get(soundIndex);
        if (o != null && o instanceof Integer) {
            int soundId = (int) o;

            if (soundPool != null) {
                streamId = soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
            }
        }
    }
}
