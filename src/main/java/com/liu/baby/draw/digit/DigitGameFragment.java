/*
 * Runs a tap game for learning numbers. Sounds load on a background thread, then a scheduled
 * ticker asks the main-thread handler about every 3 seconds to pop a random tile into an empty one
 * of four slots; the tile hides again 700 ms after its pop-in ends. Each slot is a BoardViews
 * whose integer state drives everything. Tapping a shown tile plays a hit effect, then a celebrate
 * effect and an open animation, after which the shown number advances and its sound plays; tapping
 * an empty slot plays a short miss effect. All view and state changes go through messageHandler's
 * what codes 0 to 5, chained by delayed messages and animation listeners.
 */
package com.liu.baby.draw.digit;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.liu.baby.draw.R;
import com.liu.base.ui.BaseFragment;
import com.liu.base.ui.BaseMvpActivity;
import com.liu.baby.draw.data.DrawResourceTables;
import com.liu.baby.draw.model.BoardViews;
import analytics.core.event.Analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 简单学习数字
 */
public class DigitGameFragment extends BaseFragment implements View.OnClickListener {


    /**
     * The number shown in numberText and the key into soundIds; finishCelebrate advances it and
     * wraps 20 back to 0, so it stays in 0..20, matching the 21 number sounds loaded.
     */
    public int currentDigit = 0;
    private TextView numberText;
    private Animation numberAnimation;
    /**
     * SoundPool sample ids, one of which is picked at random for each miss or hit.
     */
    private int missSoundA, missSoundB, missSoundC;
    private int hitSoundA, hitSoundB, hitSoundC;
    private int startSoundId;
    /**
     * Stream of the last sound played, stopped before the next one starts so effect sounds don't
     * overlap; -1 means nothing has played yet.
     */
    private int currentStreamId = -1;
    private SoundPool soundPool;
    /**
     * Set while paused; the tick task checks it and skips posting, but the scheduler itself keeps
     * running.
     */
    private boolean paused;
    private ScheduledExecutorService tickScheduler = null;
    /**
     * Raw map from Integer digit 0..20 to the SoundPool id of that number's sound, filled by
     * loadSounds.
     */
    private Map soundIds;
    /**
     * Each entry holds one slot's views and its integer state, read by the ticker, tap handling
     * and the effect messages.
     */
    private List<BoardViews> digitSlots;
    /**
     * Loaded once and shared by all slots; its listener is replaced on each use with one that
     * holds the latest slot index.
     */
    private Animation hideAnimation;
    private Animation popInAnimation;
    private AnimationDrawable missAnimationA;
    private AnimationDrawable missAnimationB;
    private AnimationDrawable hitAnimation;
    private AnimationDrawable celebrateAnimation;

    /**
     * Created on the thread that constructs the fragment, so every case runs on that thread's
     * looper. What 0 starts play, 1 shows a tile, 2 hides the tile whose index is in arg1, and 3
     * to 5 end the miss, hit and celebrate effects of the BoardViews in obj.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ((BaseMvpActivity) getActivity()).hideLoading();
                    playSound(startSoundId);
                    startTicker();
                    break;
                case 1:
                    // 显示一个随机数字
                    showRandomDigit();
                    break;

                case 2:
                    // 消失动画
                    prepareHideAnimation(msg.arg1);
                    digitSlots.get(msg.arg1).tileView.clearAnimation();
                    digitSlots.get(msg.arg1).tileView.startAnimation(hideAnimation);
                    // 直接转换状态
                    setSlotState(msg.arg1, 4);
                    break;
                case 3: // end miss effect
                    BoardViews slot = (BoardViews) msg.obj;
                    slot.missView.setVisibility(View.INVISIBLE);
                    // Resets only if the slot is still in the miss state, so any state set in the
                    // meantime is kept.
                    if (slot.state == 1) {
                        slot.state = 0;
                    }
                    break;
                case 4: // end hit effect
                    startCelebrate(msg);
                    break;
                case 5: // end celebrate
                    finishCelebrate(msg);
                    break;
            }
        }
    };

    @Override
    protected void initData() {
        numberText.setText("" + currentDigit);
        startLoading();
    }

    /**
     * 开始加载数字声音
     */
    public void startLoading() {
        ((BaseMvpActivity) getActivity()).showLoading(getContext().getString(2131624066), false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread. The 200 ms delayed message then hides the loader and
                // starts play on the main thread. onDestroy waits for loading under way; once it
                // has run, nothing is loaded.
                synchronized (DigitGameFragment.this) {
                    if (messageHandler == null) return;
                    loadSounds();
                    messageHandler.sendEmptyMessageDelayed(0, 200);
                }
            }
        }).start();
    }

    @Override
    protected void initViews(View view) {
        numberText = (TextView) view.findViewById(R.id.digit_134_number);
        digitSlots = new ArrayList<BoardViews>();
        // Binding order fixes the list indexes: 0 is slot1, 1 is slot2, 2 is slot4, 3 is slot3.
        bindFirstSlot(view);
        bindSecondSlot(view);
        bindFourthSlot(view);
        bindThirdSlot(view);
    }

    @Override
    protected void initListeners() {
        for (BoardViews views : digitSlots) {
            views.container.setOnClickListener(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131427410;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.container_digit_134_slot1:
                onSlotClicked(digitSlots.get(0));
                break;
            case R.id.container_digit_134_slot2:
                onSlotClicked(digitSlots.get(1));
                break;
            // Indexes follow the binding order in initViews, which is why slot3 maps to 3 and
            // slot4 to 2.
            case R.id.container_digit_134_slot3:
                onSlotClicked(digitSlots.get(3));
                break;
            case R.id.container_digit_134_slot4:
                onSlotClicked(digitSlots.get(2));
                break;
        }

    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        // Releases the sounds and drops every queued message, including pending hide and effect
        // steps, then stops the ticker.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
        stopTicker();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        onPauseCleanup();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    private void loadCelebrateFrames() {
        // A new one-shot drawable is built for each celebration at 83 ms per trioIdsA frame;
        // startCelebrate waits 83 times the frame count, so with 12 frames message 5 comes after
        // 996 ms, as the last frame ends.
        celebrateAnimation = new AnimationDrawable();
        celebrateAnimation.setOneShot(true);
        int[] ids = DrawResourceTables.trioIdsA;
        for (int id : ids) {
            celebrateAnimation.addFrame(getResources().getDrawable(id), 83);
        }
    }

    private void loadHitFrames() {
        // Built anew on each hit at 125 ms per frame; startHitEffect waits 125 times the frame
        // count, so with 8 frames message 4 arrives after 1000 ms.
        hitAnimation = new AnimationDrawable();
        hitAnimation.setOneShot(true);
        for (int id : DrawResourceTables.hitFrameIds) {
            hitAnimation.addFrame(getResources().getDrawable(id), 125);
        }
    }

    private Runnable createTickTask() {
        return new Runnable() {
            @Override
            public void run() {
                // Runs on a scheduler thread, so it only posts what 1 and leaves all view work to
                // the handler.
                if (paused) {
                    return;
                }
                messageHandler.sendEmptyMessage(1);
            }
        };
    }

    private void loadNumberAnimation() {
        if (numberAnimation == null) {
            // Loaded on the first digit change and reused for every later one.
            numberAnimation = AnimationUtils.loadAnimation(getContext(), 2130772012);
        }
    }

    /**
     * 加载所有声音。
     */
    private void loadSounds() {
        // Allows up to 10 streams at once on the music stream; each load returns a sample id that
        // the later play calls take.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        startSoundId = soundPool.load(getContext(), 2131558597, 1);
        missSoundA = soundPool.load(getContext(), 2131558525, 1);
        missSoundB = soundPool.load(getContext(), 2131558527, 1);
        missSoundC = soundPool.load(getContext(), 2131558526, 1);
        hitSoundA = soundPool.load(getContext(), 2131558592, 1);

        hitSoundB = soundPool.load(getContext(), 2131558594, 1);
        hitSoundC = soundPool.load(getContext(), 2131558593, 1);
        soundIds = new HashMap();
        // Loads cardIdsC[0..20] under keys 0..20, the full range currentDigit takes.
        for (int i = 0; i < 21; i++) {
            soundIds.put(i, soundPool.load(getContext(), DrawResourceTables.cardIdsC[i], 1));
        }
    }

    private void playNumberSound() {
        // Stops the previous effect so the number's sound isn't heard over it.
        if (soundPool != null && currentStreamId != -1) {
            soundPool.stop(currentStreamId);
        }
        // currentDigit is boxed to an Integer, which equals the Integer keys stored by loadSounds;
        // a missing key or a non-Integer value plays nothing.
        Object soundObj = soundIds.get(currentDigit);
        if (soundObj != null) {
            if (soundObj instanceof Integer) {
                if (soundPool != null) {
                    currentStreamId = soundPool.play((Integer) soundObj, 1f, 1f, 1, 0, 1f);
                }
            }
        }
    }

    private void stopTicker() {
        if (tickScheduler != null) {
            // shutdownNow stops further ticks; nulling the field lets startTicker and onDestroy
            // call this again without effect.
            tickScheduler.shutdownNow();
            tickScheduler = null;
        }
    }

    private void onPauseCleanup() {

    }

    /**
     * startTicker
     */
    private void startTicker() {
        // Stops any earlier scheduler so repeated starts never leave two tickers posting.
        stopTicker();
        tickScheduler = Executors.newScheduledThreadPool(2);
        Runnable tickTask = createTickTask();
        // The first tick comes at once, then each next one 3000 ms after the previous run
        // finishes.
        tickScheduler.scheduleWithFixedDelay(tickTask, 0, 3000, TimeUnit.MILLISECONDS);
    }

    /**
     * 显示一个随机数字
     */
    private void showRandomDigit() {
        int[] tileIds = DrawResourceTables.tileIdsA;

        double value = Math.random();
        // Math.random is below 1, so the index stays in 0..length-1; with 10 tiles, a value of
        // 0.57 gives index 5.
        int tileId = tileIds[(int) (value * tileIds.length)];

        int targetSlot;

        // Picks random slots until one is in state 0; a tick with no empty slot shows nothing.
        int emptyCount = 0;
        for (BoardViews views : digitSlots) {
            if (views.state == 0) {
                emptyCount++;
            }
        }
        if (emptyCount == 0) {
            return;
        }
        // The count above guarantees this loop ends; with one empty slot of four, each try finds
        // it with chance 1/4.
        do {
            targetSlot = (int) (Math.random() * digitSlots.size());
        } while (digitSlots.get(targetSlot).state != 0);
        // State 2 during the pop-in keeps the slot from being picked again or tapped; the pop-in
        // listener moves it to 3.
        setSlotState(targetSlot, 2);
        preparePopInAnimation(targetSlot);
        digitSlots.get(targetSlot).tileView.setImageResource(tileId);
        digitSlots.get(targetSlot).tileView.clearAnimation();
        digitSlots.get(targetSlot).tileView.startAnimation(popInAnimation);
        digitSlots.get(targetSlot).tileView.setVisibility(View.VISIBLE);
    }

    private void playSound(int soundId) {

        if (soundPool != null && currentStreamId != -1) {
            soundPool.stop(currentStreamId);
        }
        // After onDestroy, soundPool is null and nothing plays.
        if (soundPool != null && soundId != -1) {
            currentStreamId = soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }

    }

    private void setSlotState(int slotIndex, int state) {
        digitSlots.get(slotIndex).state = state;
    }

    private void playHitSound() {
        double rand = Math.random();
        // The second draw is independent, so A has chance 0.33, B 0.67 × 0.66 ≈ 0.44, and C 0.67 ×
        // 0.34 ≈ 0.23.
        int sound = rand < 0.33 ? hitSoundA : Math.random() < 0.66 ? hitSoundB : hitSoundC;
        playSound(sound);
    }

    /**
     * 命中动画
     */
    private void startHitEffect(BoardViews targetSlot) {
        // State 5 sends further taps on this slot to the ignored default case.
        targetSlot.state = 5;
        // Removes every queued what-2 hide message, whichever slot it names, so the tapped tile is
        // not hidden during the effect.
        messageHandler.removeMessages(2);
        playHitSound();
        loadHitFrames();
        targetSlot.hitView.setImageDrawable(hitAnimation);
        hitAnimation.start();
        targetSlot.hitView.setVisibility(View.VISIBLE);
        Message clearHitMessage = new Message();
        clearHitMessage.what = 4;
        clearHitMessage.obj = targetSlot;
        messageHandler.sendMessageDelayed(clearHitMessage, 125 * DrawResourceTables.hitFrameIds.length);
    }

    /**
     * 点到空位的动画
     */
    private void startMissEffect(BoardViews targetSlot) {
        // State 1 keeps the ticker from placing a tile here until message 3 returns the slot to 0.
        targetSlot.state = 1;
        double rand = Math.random();
        // Same weighting as in playHitSound: 0.33, about 0.44 and about 0.23.
        int sound = rand < 0.33 ? missSoundA : Math.random() < 0.66 ? missSoundB : missSoundC;
        playSound(sound);
        int frameDuration = 30;
        rand = Math.random();
        // Picks one of the two frame sets with equal odds.
        if (rand > 0.5) {
            missAnimationA = new AnimationDrawable();
            missAnimationA.setOneShot(true);
            int[] ids = DrawResourceTables.tileIdsB;
            for (int id : ids) {
                missAnimationA.addFrame(getResources().getDrawable(id), frameDuration);
            }
            targetSlot.missView.setImageDrawable(missAnimationA);
            missAnimationA.start();
        } else {
            missAnimationB = new AnimationDrawable();
            missAnimationB.setOneShot(true);
            int[] ids = DrawResourceTables.tileIdsC;
            for (int id : ids) {
                missAnimationB.addFrame(getResources().getDrawable(id), frameDuration);
            }
            targetSlot.missView.setImageDrawable(missAnimationB);
            missAnimationB.start();
        }
        targetSlot.missView.setVisibility(View.VISIBLE);

        Message clearMissMessage = new Message();
        clearMissMessage.what = 3;
        clearMissMessage.obj = targetSlot;
        // The delay is 30 ms per frame of tileIdsB for both branches; 16 frames give 480 ms.
        messageHandler.sendMessageDelayed(clearMissMessage, frameDuration * DrawResourceTables.tileIdsB.length);
    }

    private void startCelebrate(Message msg) {
        final BoardViews targetSlot = (BoardViews) msg.obj;
        // State 6 while the burst plays; hitView is hidden as burstView takes over the slot.
        targetSlot.state = 6;
        targetSlot.hitView.setVisibility(View.INVISIBLE);
        loadCelebrateFrames();
        targetSlot.burstView.setImageDrawable(celebrateAnimation);
        celebrateAnimation.start();
        targetSlot.burstView.setVisibility(View.VISIBLE);
        Message finishMessage = new Message();
        finishMessage.what = 5;
        finishMessage.obj = msg.obj;
        messageHandler.sendMessageDelayed(finishMessage, 83 * DrawResourceTables.trioIdsA.length);
    }

    private void onSlotClicked(BoardViews targetSlot) {
        // Only a shown tile (3) counts as a hit and only an empty slot (0) as a miss; taps during
        // a pop-in, a hide or any effect are ignored.
        switch (targetSlot.state) {
            case 3: {
                Analytics.onEvent(getActivity(), "interest_digit_hit_one_action");
                startHitEffect(targetSlot);
            }
            break;
            case 0: {
                Analytics.onEvent(getActivity(), "interest_digit_empty_one_action");
                startMissEffect(targetSlot);
            }
            break;

            default:
        }

    }

    /**
     * Pairs the slot2 tile and container with the views numbered 1, while bindFirstSlot pairs
     * slot1 with the views numbered 2.
     */
    private void bindSecondSlot(View view) {
        BoardViews slot = new BoardViews();
        slot.tileView = (ImageView) view.findViewById(R.id.view_digit_134_slot2);
        slot.container = (FrameLayout) view.findViewById(R.id.container_digit_134_slot2);
        slot.burstView = (ImageView) view.findViewById(R.id.view_digit_134_burst1);
        slot.missView = (ImageView) view.findViewById(R.id.view_digit_134_miss1);
        slot.hitView = (ImageView) view.findViewById(R.id.view_digit_134_hit1);
        ImageView leftTile = (ImageView) view.findViewById(R.id.view_digit_134_number1);
        digitSlots.add(slot);
    }

    private void bindFirstSlot(View view) {
        BoardViews slot = new BoardViews();
        slot.tileView = (ImageView) view.findViewById(R.id.view_digit_134_slot1);
        slot.container = (FrameLayout) view.findViewById(R.id.container_digit_134_slot1);
        slot.burstView = (ImageView) view.findViewById(R.id.view_digit_134_burst2);
        slot.missView = (ImageView) view.findViewById(R.id.view_digit_134_miss2);
        slot.hitView = (ImageView) view.findViewById(R.id.view_digit_134_hit2);
        ImageView leftTile = (ImageView) view.findViewById(R.id.view_digit_134_number2);
        digitSlots.add(slot);
    }

    private void bindThirdSlot(View view) {
        BoardViews slot = new BoardViews();
        slot.tileView = (ImageView) view.findViewById(R.id.view_digit_134_slot3);
        slot.container = (FrameLayout) view.findViewById(R.id.container_digit_134_slot3);
        slot.burstView = (ImageView) view.findViewById(R.id.view_digit_134_burst3);
        slot.missView = (ImageView) view.findViewById(R.id.view_digit_134_miss3);
        slot.hitView = (ImageView) view.findViewById(R.id.view_digit_134_hit3);
        ImageView leftTile = (ImageView) view.findViewById(R.id.view_digit_134_number3);
        digitSlots.add(slot);
    }

    private void bindFourthSlot(View view) {
        BoardViews slot = new BoardViews();
        slot.tileView = (ImageView) view.findViewById(R.id.view_digit_134_slot4);
        slot.container = (FrameLayout) view.findViewById(R.id.container_digit_134_slot4);
        slot.burstView = (ImageView) view.findViewById(R.id.view_digit_134_burst4);
        slot.missView = (ImageView) view.findViewById(R.id.view_digit_134_miss4);
        slot.hitView = (ImageView) view.findViewById(R.id.view_digit_134_hit4);
        ImageView leftTile = (ImageView) view.findViewById(R.id.view_digit_134_number4);
        digitSlots.add(slot);
    }

    private void prepareHideAnimation(final int slotIndex) {
        if (hideAnimation == null) {
            // On end, the tile goes invisible and the slot returns to 0, so the next tick can pick
            // it again.
            hideAnimation = AnimationUtils.loadAnimation(getActivity(), 2130772053);
        }
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                digitSlots.get(slotIndex).tileView.setVisibility(View.INVISIBLE);
                setSlotState(slotIndex, 0);
            }
        });
    }

    private void preparePopInAnimation(final int slotIndex) {
        if (popInAnimation == null) {
            popInAnimation = AnimationUtils.loadAnimation(getActivity(), 2130772054);
        }
        popInAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // State 3 opens the 700 ms window in which a tap scores; message 2 then starts the
                // hide.
                setSlotState(slotIndex, 3);
                Message message = new Message();
                message.what = 2;
                message.arg1 = slotIndex;
                messageHandler.sendMessageDelayed(message, 700);
            }
        });
    }

    private void finishCelebrate(Message msg) {
        final BoardViews targetSlot = (BoardViews) msg.obj;
        // State 7 lasts through the open animation; only its end returns the slot to 0 and
        // advances the digit.
        targetSlot.state = 7;
        targetSlot.burstView.setVisibility(View.INVISIBLE);
        // Loaded fresh each time, so each celebrating slot gets its own listener, unlike the
        // shared pop-in and hide animations.
        Animation openAnimation = AnimationUtils.loadAnimation(getActivity(), 2130772052);
        openAnimation.setAnimationListener(new  Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                targetSlot.state = 0;
                targetSlot.tileView.setVisibility(View.INVISIBLE);
                currentDigit++;
                // Wraps after 20: 19 becomes 20, and 20 becomes 0.
                if (currentDigit == 21)
                    currentDigit = 0;
                numberText.setText("" + currentDigit);
                loadNumberAnimation();
                numberText.clearAnimation();
                numberText.startAnimation(numberAnimation);
                // Plays the new digit's sound and stops whatever effect is still sounding.
                playNumberSound();
            }
        });

        targetSlot.tileView.clearAnimation();
        targetSlot.tileView.startAnimation(openAnimation);
    }
}
