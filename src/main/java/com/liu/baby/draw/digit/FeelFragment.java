/*
 * Runs a tap game in which three images loop across the container, each flickering between two
 * frames of a randomly chosen picture. Tapping an image cancels its pass and flies it up to the
 * right while it shrinks. The tap also raises and animates the counter and plays the clip for the
 * new count. When the flight ends, the image's picture is appended to the grid and the slot
 * restarts with a new picture. Slots are indexes 0–2 into the parallel lists images,
 * currentIndexes, passAnimators and flyAnimators, so initViews and initData must fill them before
 * any pass starts. Sounds load on a worker thread under the fragment's monitor, which onDestroy
 * also holds while it tears down.
 */
package com.liu.baby.draw.digit;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liu.base.ui.BaseFragment;
import com.liu.base.ui.BaseMvpActivity;
import com.liu.baby.draw.R;
import com.liu.baby.draw.data.DrawResourceTables;
import com.liu.baby.draw.adapter.ImageAdapter;
import com.liu.baby.draw.view.WehImageView;
import a.c.a.b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数字部分：
 * 找到数字，点一点感受一下。
 */
public class FeelFragment extends BaseFragment {

    private GridView gridView;
    private TextView countText;

    /**
     * One pass animator per slot, replaced by animateItem on every pass; the tap handler and
     * onDestroy read these entries, so initAnimators seeds them first.
     */
    private List<ObjectAnimator> passAnimators;
    private List<ObjectAnimator> flyAnimators;
    private List<WehImageView> images;
    /**
     * Per slot, the index into evenImageIds and oddImageIds now shown; resetItem picks it at
     * random.
     */
    private List<Integer> currentIndexes;
    /**
     * Drawable ids of flown pictures in grid order; the adapter reads this same list, so each
     * change needs notifyDataSetChanged.
     */
    private List<Integer> shownItems;
    private ImageAdapter adapter;

    /**
     * Taps so far, wrapping to 0 on the 51st tap; also the key that picks the clip in soundMap.
     */
    public int count = 0;

    private SoundPool soundPool;
    /**
     * Maps a position in cardIdsC to the SoundPool sample id loaded for it.
     */
    private Map soundMap;

    private FrameLayout frame;

    private Animation countAnimation = null;

    /**
     * Stream of the clip last started, stopped before the next one so clips never overlap; -1
     * until one plays.
     */
    private int playingStreamId = -1;
    private int loadedSoundId = -1;

    private LinearLayout container;

    private Runnable animateLastRunnable;
    private Runnable clearRunnable;

    private void loadSounds() {
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        loadedSoundId = soundPool.load(getContext(), R.raw.feel_card, 1);
        soundMap = new HashMap();
        // Key i is the card position, so count c plays the sample for cardIdsC[c]; a count with no
        // entry plays nothing.
        for (int i = 0; i < DrawResourceTables.cardIdsC.length; i++) {
            int id = DrawResourceTables.cardIdsC[i];
            int soundId = soundPool.load(getContext(), id, 1);
            soundMap.put(i, soundId);
        }
    }

    /**
     * Stops the previous stream, then plays the clip keyed by the current count; e.g. after the
     * third tap count is 3, so the sample of cardIdsC[3] plays.
     */
    private void playSound() {
        if (soundPool != null && playingStreamId != -1) {
            soundPool.stop(playingStreamId);
        }
        Object ob = soundMap.get(count);
        if (ob != null && (ob instanceof Integer)) {
            if (soundPool != null) {
                int soundId = (int) ob;
                playingStreamId = soundPool.play(soundId, 1, 1, 1, 0, 1.0f);
            }
        }
    }

    /**
     * Pass length in ms, uniform in [1500, 4500); e.g. a random value of 0.5 gives 3000.
     */
    private long randomDuration() {
        double random = Math.random();
        return (long) (random * 3000 + 1500);
    }

    /**
     * Loads the counter animation once and reuses it, forcing its duration to 1000 ms.
     */
    private void ensureCountAnimation() {
        if (countAnimation == null) {
            countAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.interpolate_count);
            countAnimation.setDuration(1000);
        }
    }

    /**
     * Alternates the even and odd picture for the slot's current index, 600 ms each, looping so
     * the image flickers while it moves.
     */
    private void showRandomFrames(int index) {
        AnimationDrawable imageAnim = new AnimationDrawable();
        imageAnim.setOneShot(false);
        imageAnim.addFrame(getResources().getDrawable(DrawResourceTables.evenImageIds[currentIndexes.get(index)]), 600);
        imageAnim.addFrame(getResources().getDrawable(DrawResourceTables.oddImageIds[currentIndexes.get(index)]), 600);
        images.get(index).setImageDrawable(imageAnim);
        imageAnim.start();
    }

    /**
     * Picks a new picture index in [0, evenImageIds.length), so oddImageIds must be at least as
     * long, then posts the next pass so it runs after the current callback returns.
     */
    private void resetItem(int index) {
        currentIndexes.set(index, (int) (Math.random() * DrawResourceTables.evenImageIds.length));
        showRandomFrames(index);
        container.post(createMoveRunnable(index));
    }

    /**
     * Clears the translationY and scale left by a flight, then animates one property; its end
     * listener calls resetItem, so each slot loops pass after pass until that listener is removed.
     */
    private void animateItem(int index, String property, float start, float end, long duration) {
        images.get(index).setTranslationY(0);
        images.get(index).setScaleX(1);
        images.get(index).setScaleY(1);
        ObjectAnimator passAnimator = ObjectAnimator.ofFloat(images.get(index), property,
                start, end);
        passAnimator.setDuration(duration);
        passAnimator.addListener(createRestartListener(index));
        passAnimator.start();
        passAnimators.set(index, passAnimator);
    }

    private Animator.AnimatorListener createRestartListener(final int index) {
        return new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                resetItem(index);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        };
    }

    private View.OnClickListener createClickListener(final int index) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag "1" marks a slot in flight; repeat taps are ignored until the fly listener
                // sets it back to "0".
                if ("1".equals(images.get(index).getTag())) {
                    return;
                }
                b.a(getActivity(), "feel_digit_one_action");
                ObjectAnimator animation = passAnimators.get(index);
                // Listeners go first: cancel() also delivers onAnimationEnd, which would otherwise
                // call resetItem and start a new pass under the flight.
                animation.removeAllListeners();
                animation.cancel();
                float start = images.get(index).getTranslationX();
                // Centres the image under the frame's centre, measured back from the container's
                // right edge; e.g. container 1000, frame 200 and image 100 give 1000 - 100 - 50 =
                // 850.
                float endX = container.getWidth() - (frame.getWidth() / 2) - (images.get(0).getWidth() / 2);
                // The image's top plus one image height, negated, so the flight ends one image
                // height above the parent's top edge.
                float endY = -(images.get(index).getY() + (float) images.get(0).getHeight());
                PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX", start, endX);
                PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", 0, endY);
                PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.5f, 0.5f);
                PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.5f, 0.5f);
                ObjectAnimator flyAnimation = ObjectAnimator.ofPropertyValuesHolder(images.get(index), translationX, translationY, scaleX, scaleY);
                flyAnimation.setDuration(1500);
                flyAnimation.addListener(createFlyListener(index));
                flyAnimation.start();
                flyAnimators.set(index, flyAnimation);
                images.get(index).setTag("1");

                // The counter runs 1 to 50, then the 51st tap shows 0.
                count++;
                if (count == 51) {
                    count = 0;
                }
                countText.setText(count + "");

                ensureCountAnimation();
                countText.startAnimation(countAnimation);
                // Called after the count update, so the clip matches the number just shown.
                playSound();
            }
        };
    }

    private Runnable createMoveRunnable(final int index) {
        return new Runnable() {
            @Override
            public void run() {
                // A pass posted just before the screen closed starts nothing on a closed fragment.
                if (!isAdded()) return;
                // Each pass runs from one image width left of the container to its full width;
                // slot 0's width stands for all three slots.
                float right = container.getWidth();
                float left = -images.get(0).getWidth();
                animateItem(index, "translationX", left, right, randomDuration());
            }
        };
    }

    private Animator.AnimatorListener createFlyListener(final int index) {
        return new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The picture that flew is the even-table id; clearRunnable then either empties a
                // full grid or scrolls to the new last cell.
                shownItems.add(DrawResourceTables.evenImageIds[currentIndexes.get(index)]);
                adapter.notifyDataSetChanged();
                gridView.post(clearRunnable);
                resetItem(index);
                // Reset after resetItem, so the slot becomes tappable again only once its next
                // picture is set.
                images.get(index).setTag("0");
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        };
    }

    /**
     * One entry per slot, three to match images; resetItem overwrites each before use.
     */
    private void initIndexes() {
        currentIndexes = new ArrayList<>();
        currentIndexes.add(new Integer(0));
        currentIndexes.add(new Integer(0));
        currentIndexes.add(new Integer(0));
    }

    /**
     * Dummy animators that are never started. They give passAnimators and flyAnimators one
     * non-null entry per slot, which the tap handler and onDestroy need before any real animation
     * exists.
     */
    private void initAnimators() {
        passAnimators = new ArrayList<>();
        passAnimators.add(ObjectAnimator.ofInt(new Object(), "",        //动画执行的是哪个对象的属性，objectAnimator的第一个输入
                1, 2));
        passAnimators.add(ObjectAnimator.ofInt(new Object(), "", 1, 2));
        passAnimators.add(ObjectAnimator.ofInt(new Object(), "", 1, 2));

        flyAnimators = new ArrayList<>();
        flyAnimators.add(ObjectAnimator.ofInt(new Object(), "", 1, 2));
        flyAnimators.add(ObjectAnimator.ofInt(new Object(), "", 1, 2));
        flyAnimators.add(ObjectAnimator.ofInt(new Object(), "", 1, 2));
    }

    private void initRunnables() {
        animateLastRunnable = new Runnable() {
            @Override
            public void run() {
                if (shownItems.size() == 0)
                    return;
                // Counts here are 1-based: with 5 items and 8 children the index is 5 and child 4
                // animates; with 20 items and 8 children, child 7 does.
                int index = shownItems.size() - 1 < gridView.getChildCount() ?
                        shownItems.size() : gridView.getChildCount();
                View child = gridView.getChildAt(index - 1);
                // No child exists at that position when the grid has not laid it out yet.
                if (child == null)
                    return;
                child.startAnimation(createAnimation());
            }
        };

        clearRunnable = new Runnable() {
            @Override
            public void run() {
                // After 51 pictures the grid empties and starts over; otherwise it scrolls to the
                // newest one and animates it from a later posted message, after the selection
                // change.
                if (shownItems.size() == 51) {
                    shownItems.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    gridView.setSelection(shownItems.size() - 1);
                    gridView.post(animateLastRunnable);
                }
            }
        };
    }

    private Animation createAnimation() {
        // Built fresh for each call, so every cell gets its own Animation instance.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.interpolate_item);
        animation.setDuration(1000);
        return animation;
    }

    @Override
    protected void initData() {
        countText.setText(count + "");
        shownItems = new ArrayList<>();
        adapter = new ImageAdapter(getActivity(), shownItems);
        gridView.setAdapter(adapter);
        // These must run before resetItem: showRandomFrames reads currentIndexes, and animateItem
        // calls set on passAnimators, which needs existing entries.
        initIndexes();
        initAnimators();
        initRunnables();
        for (int i = 0; i < images.size(); i++) {
            resetItem(i);
        }
        loadSoundsInBackground();
    }

    /**
     * Shows the loading view, then loads every clip on a worker thread; message 0 follows 200 ms
     * after loading and hides the view.
     */
    public  void loadSoundsInBackground() {
        ((BaseMvpActivity) getActivity()).showLoading(getContext().getString(R.string.loading), false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // onDestroy waits for loading under way; once it has run, nothing is loaded.
                synchronized (FeelFragment.this) {
                    if (handler == null) return;
                    loadSounds();
                    // Handler() binds to the looper of the thread that built the fragment, so
                    // handleMessage can touch the activity.
                    handler.sendEmptyMessageDelayed(0, 200);
                }
            }
        }).start();
    }

    @Override
    protected void initViews(View root) {
        countText = root.findViewById(R.id.count);
        gridView = root.findViewById(R.id.grid_view);
        frame = root.findViewById(R.id.icon_frame);

        // The order added here (0, 1, 2) defines the slot index that every list and listener uses.
        WehImageView image0 = root.findViewById(R.id.icon_flash);
        WehImageView image1 = root.findViewById(R.id.icon_bright);
        WehImageView image2 = root.findViewById(R.id.icon_run);
        images = new ArrayList<>();
        images.add(image0);
        images.add(image1);
        images.add(image2);
        container = root.findViewById(R.id.container);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ((BaseMvpActivity) getActivity()).hideLoading();

                // Plays the intro clip once loading is done; its stream id is stored, so the first
                // tap's playSound stops it.
                if (loadedSoundId != -1) {
                    if (soundPool != null) {
                        playingStreamId = soundPool.play(loadedSoundId, 1, 1, 1, 0, 1.0f);
                    }
                }
            }
        }
    };

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        for (ObjectAnimator animator : passAnimators) {
            animator.removeAllListeners();
            animator.cancel();
        }

        for (ObjectAnimator animator : flyAnimators) {
            animator.removeAllListeners();
            animator.cancel();
        }

        gridView.removeCallbacks(clearRunnable);
        gridView.removeCallbacks(animateLastRunnable);

        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feel;
    }

    @Override
    protected void initListeners() {
        for (int i = 0; i < images.size(); i++) {
            // Each listener captures its own slot index.
            images.get(i).setOnClickListener(createClickListener(i));
        }
    }
}
