/*
 * Runs a two-character switching game driven by delayed handler messages. init loads one sound per
 * cardIdsD entry on a background thread, then posts message 0, which hides the progress and shows
 * the names at positions 0 and 1. Each click method sets busy and schedules three messages: at 1 s
 * the chosen character's animation, sound and switch; at 3 s a new random index for that same
 * side, different from both shown indices, with both names shown again; and at 3 s the busy flag
 * cleared. currentIndex and previousIndex are shared by every message case and index charStringsA,
 * mixedIds and the sound map.
 */
package com.liu.baby.draw.presenter;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import a.c.a.b;
import com.liu.base.mvp.presenter.BasePresenter;
import com.liu.baby.draw.data.DrawResourceTables;
import com.liu.baby.draw.animation.AnimationSwitcher;

import java.util.HashMap;
import java.util.Map;

public class CharacterPresenter extends BasePresenter<AnimationSwitcher> {
    /**
     * Set by both click methods and cleared by message 5. isBusy reports it while a switch is in
     * progress.
     */
    private boolean busy = false;
    /**
     * currentIndex is the first side's position and previousIndex is the second side's. resetPose
     * and the redraw loops keep the two different.
     */
    private int currentIndex;
    private int previousIndex;

    private SoundPool soundPool;
    private Map soundIds;

    private void playSound(int index) {
        // The map keys are Integer positions, so an index with no loaded sample returns early.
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

    private void loadSounds() {
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        soundIds = new HashMap();

        // Sound positions follow cardIdsD. playSound is called with the same index that is used
        // for mixedIds and charStringsA.
        for (int index = 0; index < DrawResourceTables.cardIdsD.length; index ++) {
            int soundId = soundPool.load(getContext(), DrawResourceTables.cardIdsD[index], 1);
            soundIds.put(index, soundId);
        }
    }

    private void resetPose() {
        // Starts at positions 0 and 1 so the two shown characters differ.
        currentIndex = 0;
        previousIndex = 1;
        Animation animation = AnimationUtils.loadAnimation(getContext(), 2130771985);
        getView().showFirstName(DrawResourceTables.charStringsA[currentIndex], animation);
        Animation animation2 = AnimationUtils.loadAnimation(getContext(), 2130771985);
        getView().showSecondName(DrawResourceTables.charStringsA[previousIndex], animation2);
    }

    /**
     * Bound to the looper of the thread that constructs the presenter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0: {
                    hideProgress();
                    resetPose();
                }
                break;
                case 1: {
                    Animation animation1 = AnimationUtils.loadAnimation(getContext(), 2130771984);
                    // Message 1 animates, sounds and switches to the first side's character.
                    // Message 2 does the same for the second side.
                    int resId1 = DrawResourceTables.mixedIds[currentIndex];
                    getView().showAnimation(resId1, animation1);
                    playSound(currentIndex);
                    getView().switchTo(DrawResourceTables.charStringsA[currentIndex]);
                }
                break;
                case 2: {
                    Animation animation1 = AnimationUtils.loadAnimation(getContext(), 2130771984);
                    int resId1 = DrawResourceTables.mixedIds[previousIndex];
                    getView().showAnimation(resId1, animation1);
                    playSound(previousIndex);
                    getView().switchTo(DrawResourceTables.charStringsA[previousIndex]);
                }
                break;
                case 3: {
                    Animation animation = AnimationUtils.loadAnimation(getContext(), 2130771983);
                    double factor = Math.random();
                    // Draws again until the result differs from both shown positions, so mixedIds
                    // must have at least three entries or this loop never ends. Example: with 10
                    // entries, current 0 and previous 1, a draw of 0.05 gives 0 and is retried,
                    // while 0.45 gives 4 and is kept.
                    int random = (int) (factor * DrawResourceTables.mixedIds.length);
                    while (true) {
                        if ((random != currentIndex) && (random != previousIndex))
                            break;
                        factor = Math.random();
                        random = (int) (factor * DrawResourceTables.mixedIds.length);
                    }
                    // Only the clicked side changes. The other side's name is shown again
                    // unchanged.
                    currentIndex = random;
                    getView().hideCharacter(animation);
                    getView().finishSwitch();

                    Animation animation2 = AnimationUtils.loadAnimation(getContext(), 2130771985);
                    getView().showFirstName(DrawResourceTables.charStringsA[currentIndex], animation2);
                    Animation animation3 = AnimationUtils.loadAnimation(getContext(), 2130771985);
                    getView().showSecondName(DrawResourceTables.charStringsA[previousIndex], animation3);
                }
                break;
                case 4: {
                    Animation animation = AnimationUtils.loadAnimation(getContext(), 2130771983);
                    double factor = Math.random();
                    int random = (int) (factor * DrawResourceTables.mixedIds.length);
                    while (true) {
                        if ((random != currentIndex) && (random != previousIndex))
                            break;
                        factor = Math.random();
                        random = (int) (factor * DrawResourceTables.mixedIds.length);
                    }
                    // Works like message 3, but replaces the second side's index instead.
                    previousIndex = random;
                    getView().hideCharacter(animation);
                    getView().finishSwitch();

                    Animation animation2 = AnimationUtils.loadAnimation(getContext(), 2130771985);
                    getView().showFirstName(DrawResourceTables.charStringsA[currentIndex], animation2);
                    Animation animation3 = AnimationUtils.loadAnimation(getContext(), 2130771985);
                    getView().showSecondName(DrawResourceTables.charStringsA[previousIndex], animation3);
                }
                break;
                case 5: {
                    // Sent with the same 3000 ms delay as message 3 or 4, but later, so busy
                    // clears only after the new pair is shown.
                    busy = false;
                }
                break;
            }
        }
    };

    @Override
    public synchronized void onDestroy() {
        // Synchronized with the loader thread's lock. Setting handler to null stops a loader that
        // has not started yet.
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
                synchronized (CharacterPresenter.this) {
                    if (handler == null) return;
                    loadSounds();
                    handler.sendEmptyMessageDelayed(0, 500);
                }
            }
        });
        thread.start();
    }

    public boolean isBusy() {
        return busy;
    }

    public void onFirstClick() {
        b.a(getContext(),
                "character_first_click");

        // Messages 1, 3 and 5 run at 1 s, 3 s and 3 s. Message 3 is sent before message 5, so it
        // runs first when they share a time. This method does not check busy, so each call queues
        // another full sequence.
        busy = true;
        handler.sendEmptyMessageDelayed(1, 1000);
        handler.sendEmptyMessageDelayed(3, 3000);
        handler.sendEmptyMessageDelayed(5, 3000);
    }

    public void showIdlePose() {
        Animation rotateAnim = AnimationUtils.loadAnimation(getContext(), 2130772050);
        Animation scaleAnim1 = AnimationUtils.loadAnimation(getContext(), 2130771988);
        Animation scaleAnim2 = AnimationUtils.loadAnimation(getContext(), 2130771989);
        getView().showAnimations(rotateAnim, scaleAnim1, scaleAnim2);
    }

    public void onSecondClick() {
        b.a(getContext(),
                "character_second_click");

        busy = true;
        // Mirrors onFirstClick for the second side, sending messages 2, 4 and then 5.
        handler.sendEmptyMessageDelayed(2, 1000);
        handler.sendEmptyMessageDelayed(4, 3000);
        handler.sendEmptyMessageDelayed(5, 3000);
    }
}
