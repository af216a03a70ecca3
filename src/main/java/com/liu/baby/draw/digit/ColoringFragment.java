/*
 * Runs a coloring round. Four region images each get a randomly drawn picture shown gray, and six
 * pen buttons are tinted with the palette. Tapping a pen selects its color and plays its sound.
 * Tapping a region tints it with that color and swaps in a looping two-frame animation; once every
 * region is marked colored, a delayed handler message starts a new round. Sounds load on a worker
 * thread, whose message then hides the loading dialog and selects the first pen.
 */
package com.liu.baby.draw.digit;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.liu.base.ui.BaseFragment;
import com.liu.base.ui.BaseMvpActivity;
import com.liu.base.view.HewImageView;
import com.liu.baby.draw.R;
import com.liu.baby.draw.data.DrawResourceTables;
import com.liu.baby.draw.model.LevelData;
import analytics.core.event.Analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColoringFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Pen i uses palette[i] and sound key i, so this list, palette and
     * DrawResourceTables.layoutIdsC share the same pen numbering.
     */
    private List<HewImageView> penButtons;
    /**
     * Region i shows frames.get(i); both lists hold four entries after initColoringPictures.
     */
    private List<HewImageView> regionViews;
    private int[] palette = {Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.BLACK, Color.WHITE};
    private List<LevelData> frames;
    /**
     * Index into penButtons and palette of the current pen; -1 until a pen is tapped or
     * selectFirstPen runs.
     */
    private int selectedIndex = -1;
    /**
     * Raw map from the autoboxed Integer pen index to the sound id SoundPool.load returned for it.
     */
    private Map soundIds;
    private SoundPool soundPool;
    /**
     * -1 while no stream has been started by playSound.
     */
    private int streamId = -1;
    /**
     * Time of the last accepted region tap in epoch milliseconds; it starts at 0, so the first tap
     * always passes the debounce.
     */
    private long lastClickTime;

    /**
     * Message 0 comes from the sound loader 500 ms after loads are queued; message 1 comes 1000 ms
     * after the last region is colored. Built with the no-argument constructor, it handles
     * messages on the looper of the thread that created the fragment, so the loader's UI work does
     * not run on the worker.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ((BaseMvpActivity) getActivity()).hideLoading();
                    selectFirstPen();
                    break;
                case 1:
                    initColoringPictures();
                    break;
            }
        }
    };

    private void addRandomFrame() {
        // picture is in [0, styleIdsA.length); e.g. length 5 and random 0.93 give 4. evenImageIds
        // and oddImageIds must be at least that long.
        int picture = (int) (Math.random() * DrawResourceTables.styleIdsA.length);
        LevelData levelData = new LevelData();
        levelData.points = new ArrayList<>();
        levelData.points.add(DrawResourceTables.evenImageIds[picture]);
        levelData.points.add(DrawResourceTables.oddImageIds[picture]);
        frames.add(levelData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.coloring_fragment_digit;
    }

    @Override
    protected void initData() {
        for (int i = 0; i < penButtons.size(); i++) {
            penButtons.get(i).setColorFilter(palette[i]);
        }
        initColoringPictures();
        loadSounds();
    }

    @Override
    protected void initViews(View view) {
        bindPenViews(view);
        bindRegionViews(view);
    }

    private void bindRegionViews(View view) {
        regionViews = new ArrayList<>();
        regionViews.add((HewImageView) view.findViewById(R.id.region_0));
        regionViews.add((HewImageView) view.findViewById(R.id.region_1));
        regionViews.add((HewImageView) view.findViewById(R.id.region_2));
        regionViews.add((HewImageView) view.findViewById(R.id.region_3));
    }

    private void bindPenViews(View view) {
        penButtons = new ArrayList<>();
        penButtons.add((HewImageView) view.findViewById(R.id.pen_0));
        penButtons.add((HewImageView) view.findViewById(R.id.pen_1));
        penButtons.add((HewImageView) view.findViewById(R.id.pen_2));
        penButtons.add((HewImageView) view.findViewById(R.id.pen_3));
        penButtons.add((HewImageView) view.findViewById(R.id.pen_4));
        penButtons.add((HewImageView) view.findViewById(R.id.pen_5));
    }

    @Override
    protected void initListeners() {
        for (int i = 0; i < penButtons.size(); i++) {
            // Each listener captures its own index, so one listener class serves every pen and
            // another serves every region.
            penButtons.get(i).setOnClickListener(createPenClickListener(i));
        }
        for (int i = 0; i < regionViews.size(); i++) {
            regionViews.get(i).setOnClickListener(createRegionClickListener(i));
        }
    }

    @Override
    public void onClick(View v) {

    }

    private View.OnClickListener createPenClickListener(final int index) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.onEvent(getActivity(),"fill_color_pen_one_action");
                // Pulses the tapped pen with fade_3; the old pen gets fade_1 only when a different
                // pen was selected, so re-tapping the same pen just replays fade_3 and its sound.
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_3);
                penButtons.get(index).startAnimation(animation);
                if (selectedIndex != -1 && selectedIndex != index) {
                    Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_1);
                    penButtons.get(selectedIndex).startAnimation(animation1);
                }
                selectedIndex = index;
                playSound(selectedIndex);
            }
        };
    }

    private View.OnClickListener createRegionClickListener(final int index) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                long clickTime = System.currentTimeMillis();
                // Debounce: with the last accepted tap at 5000 ms, a tap at 5600 ms is dropped
                // (600 < 1000) and one at 6000 ms is accepted.
                if (clickTime - lastClickTime < 1000) {
                    return;
                }
                Analytics.onEvent(getActivity(),"fill_color_animal_one_action");
                lastClickTime = clickTime;
                playSound(selectedIndex);
                // Tints with the selected pen's color, then replaces the static picture with its
                // looping two-frame animation.
                regionViews.get(index).setColorFilter(palette[selectedIndex]);
                applyFrameAnimation(regionViews.get(index), frames.get(index));
                regionViews.get(index).setTag("TAG_COLORED");
                // A region counts as done only by its tag; initColoringPictures resets every tag
                // to TAG_COLORING, and the round ends when all four read TAG_COLORED. Re-tapping a
                // colored region just recolors it.
                boolean finished = true;
                for (int i = 0; i < regionViews.size(); i++) {
                    Object tag = regionViews.get(i).getTag();
                    if (!"TAG_COLORED".equals(tag)) {
                        finished = false;
                        break;
                    }
                }
                if (finished) {
                    // Waits one second before drawing new pictures, so the last region's animation
                    // is visible briefly.
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        };
    }

    /**
     * Same effect as tapping pen 0 with no previous pen, but without the analytics event.
     */
    private void selectFirstPen() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_3);
        penButtons.get(0).startAnimation(animation);
        selectedIndex = 0;
        playSound(selectedIndex);
    }

    private void loadSounds() {
        ((BaseMvpActivity) getActivity()).showLoading(getContext().getString(R.string
                .digit_random), false);
        // SoundPool creation and loading run on a new thread; the loading dialog shown above stays
        // until message 0 arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Up to 10 streams at once; sound i is keyed by pen index, so pen i plays
                // layoutIdsC[i]. onDestroy waits for loading under way; once it has run, nothing
                // is loaded.
                synchronized (ColoringFragment.this) {
                    if (handler == null) return;
                    soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
                    soundIds = new HashMap();
                    for (int i = 0; i < DrawResourceTables.layoutIdsC.length; i++) {
                        soundIds.put(i, soundPool.load(getContext(),
                                DrawResourceTables.layoutIdsC[i], 1));
                    }
                    // load() hands back an id before decoding finishes, so the 500 ms delay passes
                    // before the first pen's sound is played.
                    handler.sendEmptyMessageDelayed(0, 500);
                }
            }
        }).start();
    }

    private void playSound(int index) {
        // Stops the previous sound first, so at most one stream started here plays at a time.
        if (this.soundPool != null && this.streamId != -1) {
            this.soundPool.stop(streamId);
        }
        // Keys were stored as autoboxed Integers, so the int index autoboxes to an equal key; an
        // index with no entry yields null and nothing plays.
        Object object = soundIds.get(index);
        if (object != null && object instanceof Integer) {
            if (this.soundPool != null) {
                // keep the stream id returned by play() so the next call can stop it
                this.streamId = this.soundPool.play((Integer) object, 1, 1, 1, 0, 1);
            }
        }
    }

    private void initColoringPictures() {
        // The list is created once and cleared on each round, so the four regions always map to
        // exactly four fresh frames.
        if (frames == null) {
            frames = new ArrayList<>();
        }
        frames.clear();
        for (int i = 0; i < 4; i++) {
            // Pictures are drawn independently, so two regions can show the same one.
            addRandomFrame();
        }
        for (int i = 0; i < regionViews.size(); i++) {
            // Shows the first image, from evenImageIds, gray until colored; the second image only
            // appears in the animation.
            regionViews.get(i).setImageResource(frames.get(i).points.get(0));
            regionViews.get(i).setColorFilter(Color.GRAY);
            regionViews.get(i).setTag("TAG_COLORING");
        }
    }

    private void applyFrameAnimation(HewImageView image, LevelData levelData) {
        List<Integer> resources = levelData.points;
        AnimationDrawable animationDrawable = new AnimationDrawable();
        // Loops until the view gets another drawable; with two 300 ms frames, a colored region
        // alternates images in a 600 ms cycle.
        animationDrawable.setOneShot(false);
        for (int resId : resources) {
            Drawable d = getResources().getDrawable(resId);
            animationDrawable.addFrame(d, 300);
        }
        image.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        // Drops a pending first-pen or next-round message, which would find no activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
