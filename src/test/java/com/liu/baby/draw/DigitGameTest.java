/*
 * Drives three digit games (DigitActivity, ColorActivity, InterestDigitActivity) on Robolectric's
 * main looper. Each test starts its screen with a bare intent, then waits for the background sound
 * loading to hide the loading dialog. It then taps views and moves the paused frame clock through
 * idle() to let animations run their frames. The helpers read private fields such as soundPool,
 * messageHandler and passAnimators by reflection, so the tests break if those fields are renamed.
 * The last tests install replacement SoundPool shadows through @Config, to record stopped streams
 * or to close screens while their sounds load.
 */
package com.liu.baby.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.AnimationDrawable;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.liu.baby.draw.activity.ColorActivity;
import com.liu.baby.draw.activity.DigitActivity;
import com.liu.baby.draw.activity.InterestDigitActivity;
import com.liu.baby.draw.data.DrawResourceTables;
import com.liu.baby.draw.digit.DigitGameFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Digit games: count the runners, colour the pictures, whack the digit. */
@RunWith(RobolectricTestRunner.class)
public class DigitGameTest {

    /** Whack the digit, per hole (container slot 1..4): its tile, miss, hit and burst views. */
    private static final int[] HOLES = {R.id.container_digit_134_slot1, R.id.container_digit_134_slot2,
            R.id.container_digit_134_slot3, R.id.container_digit_134_slot4};
    /**
     * Index n is the hole of HOLES[n]; the three tables below use the same index.
     */
    private static final int[] TILES = {R.id.view_digit_134_slot1, R.id.view_digit_134_slot2,
            R.id.view_digit_134_slot3, R.id.view_digit_134_slot4};
    /**
     * Index order is kept on purpose: hole 0 uses the miss2 id and hole 1 the miss1 id, and the
     * same crossing holds in HITS and BURSTS.
     */
    private static final int[] MISSES = {R.id.view_digit_134_miss2, R.id.view_digit_134_miss1,
            R.id.view_digit_134_miss3, R.id.view_digit_134_miss4};
    private static final int[] HITS = {R.id.view_digit_134_hit2, R.id.view_digit_134_hit1,
            R.id.view_digit_134_hit3, R.id.view_digit_134_hit4};
    private static final int[] BURSTS = {R.id.view_digit_134_burst2, R.id.view_digit_134_burst1,
            R.id.view_digit_134_burst3, R.id.view_digit_134_burst4};

    /** The runners never stop: frames come only as the test moves the clock. */
    @Before
    public void framesFollowTheClock() {
        // While paused, frame callbacks fire only when the looper clock moves, so idle() decides
        // how far each animation has got.
        ShadowChoreographer.setPaused(true);
    }

    /** Started as the chooser starts it: a bare intent. */
    private static <T extends FragmentActivity> T start(Class<T> type) {
        // An explicit intent with no extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // idle(0) still moves one 16 ms frame, which flushes work posted during setup.
        idle(0);
        return activity;
    }

    /**
     * Moves the clock frame by frame (at least one frame, which also lets a pending layout pass
     * release the queue), so animations run their frames and end.
     */
    private static void idle(long ms) {
        // t counts clock time moved so far; the do-while checks only after a step. Example:
        // idle(1600) takes 100 steps; idle(350) takes 22 steps (352 ms); idle(0) and idle(10) each
        // take one step of 16 ms.
        long t = 0;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            t += 16;
        } while (t < ms);
    }

    /** Waits for the loading thread, until the loading dialog is hidden. */
    private static void waitLoaded() throws InterruptedException {
        // Up to 500 rounds: each round sleeps 10 ms of real time so the loader thread can work,
        // then moves the clock two frames, 32 ms. This lets the main looper run what the loader
        // posted.
        for (int i = 0; i < 500; i++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Returns only once a dialog exists and is hidden; a null dialog means loading has not
            // shown anything yet.
            if (dialog != null && !dialog.isShowing()) {
                return;
            }
            Thread.sleep(10);
            idle(20);
        }
        // Reached after about 5 s of real time and 16 s of clock time with no hidden dialog.
        fail("loading never ended");
    }

    private static Fragment fragment(FragmentActivity activity) {
        // The tests rely on the game fragment being the first one the manager holds.
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static SoundPool pool(Fragment fragment) {
        // Reads the fragment's private soundPool field, so the shadow of that same pool can report
        // what was played.
        return ReflectionHelpers.getField(fragment, "soundPool");
    }

    private static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Linear scan; returns false for an empty table.
     */
    private static boolean contains(int[] table, int value) {
        for (int id : table) {
            if (id == value) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void countTheRunners_tappedRunnerIsCountedSpokenAndJoinsTheGrid() throws Exception {
        DigitActivity activity = start(DigitActivity.class);
        // The tap below is ignored until loading ends, so the test waits here first.
        waitLoaded();
        SoundPool pool = pool(fragment(activity));
        // After loading, the intro sound has been played.
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.feel_card));

        activity.findViewById(R.id.icon_run).performClick();
        assertEquals("1", ((TextView) activity.findViewById(R.id.count)).getText().toString());
        // The spoken card is indexed by the new count: one tap gives count 1 and cardIdsC[1].
        assertTrue(shadowOf(pool).wasResourcePlayed(DrawResourceTables.cardIdsC[1]));

        // 1600 ms lets the tapped runner finish its move before the grid is checked.
        idle(1600);
        GridView grid = activity.findViewById(R.id.grid_view);
        assertEquals(1, grid.getAdapter().getCount());
        // The grid item is an image id and must come from evenImageIds.
        assertTrue(contains(DrawResourceTables.evenImageIds, (Integer) grid.getAdapter().getItem(0)));
        assertNotNull(grid.getChildAt(0));
    }

    @Test
    public void colourThePictures_penColoursAGreyPictureAndAnimatesIt() throws Exception {
        ColorActivity activity = start(ColorActivity.class);
        waitLoaded();
        ImageView region = activity.findViewById(R.id.region_1);
        // Every region starts grey, tinted with SRC_ATOP over its picture.
        assertEquals(new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP), region.getColorFilter());

        activity.findViewById(R.id.pen_2).performClick();
        // Choosing pen 2 plays layoutIdsC[2], the same index as the pen.
        assertTrue(shadowOf(pool(fragment(activity))).wasResourcePlayed(DrawResourceTables.layoutIdsC[2]));
        region.performClick();
        // Pen 2 colours a tapped region GREEN, and the region's drawable switches to a frame
        // animation.
        assertEquals(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP), region.getColorFilter());
        assertTrue(region.getDrawable() instanceof AnimationDrawable);
    }

    @Test
    public void colourThePictures_onlyAllFourColouredBringANewSet() throws Exception {
        ColorActivity activity = start(ColorActivity.class);
        waitLoaded();
        int[] regions = {R.id.region_0, R.id.region_1, R.id.region_2, R.id.region_3};
        for (int i = 0; i < regions.length; i++) {
            // Taps closer than 1000 ms apart are ignored.
            Thread.sleep(1010);
            activity.findViewById(regions[i]).performClick();
            // 1100 ms of clock lets each tap's animation run before the region is read again.
            idle(1100);
            ImageView last = activity.findViewById(regions[i]);
            // Only the first three are checked, because the fourth tap completes the set and
            // resets the regions.
            if (i < 3) {
                assertTrue(last.getDrawable() instanceof AnimationDrawable);
            }
        }
        // After the fourth colouring, every region is back to grey with a still picture: a new set
        // has begun.
        for (int id : regions) {
            ImageView region = activity.findViewById(id);
            assertFalse(region.getDrawable() instanceof AnimationDrawable);
            assertEquals(new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP), region.getColorFilter());
        }
    }

    /** Index of the hole whose tile is up, waiting for the first tick. */
    private static int waitForTile(Activity activity) throws InterruptedException {
        // Up to 300 rounds of 10 ms real sleep plus one 16 ms frame; returns the lowest hole index
        // whose tile is visible.
        for (int i = 0; i < 300; i++) {
            for (int n = 0; n < TILES.length; n++) {
                if (visible(activity, TILES[n])) {
                    return n;
                }
            }
            Thread.sleep(10);
            idle(10);
        }
        fail("no tile popped up");
        // Never reached, because fail throws; the return keeps the method compiling.
        return -1;
    }

    @Test
    public void whackTheDigit_hitPlaysHitAndBurstThenCountsAndSpeaks() throws Exception {
        InterestDigitActivity activity = start(InterestDigitActivity.class);
        waitLoaded();
        TextView number = activity.findViewById(R.id.digit_134_number);
        // The score text starts at "0".
        assertEquals("0", number.getText().toString());
        int hole = waitForTile(activity);
        idle(350); // pop-in ends, the tile can be hit for 700 ms

        // The tap goes to the hole container, not to the tile view.
        activity.findViewById(HOLES[hole]).performClick();
        assertTrue(visible(activity, HITS[hole]));
        // The hit view stays for its frames, 125 ms each, so waiting the frame count times 125 ms
        // ends it and hands over to the burst.
        idle(125 * DrawResourceTables.hitFrameIds.length);
        assertFalse(visible(activity, HITS[hole]));
        assertTrue(visible(activity, BURSTS[hole]));
        // The burst runs 83 ms per frame; the extra 400 ms covers the step that raises the count
        // afterwards.
        idle(83 * DrawResourceTables.trioIdsA.length + 400);
        assertFalse(visible(activity, BURSTS[hole]));
        assertEquals("1", number.getText().toString());
        // The count of 1 is spoken with cardIdsC[1], matching the new score.
        assertTrue(shadowOf(pool(fragment(activity))).wasResourcePlayed(DrawResourceTables.cardIdsC[1]));
    }

    @Test
    public void whackTheDigit_missPlaysMissFramesAndATickWithNoFreeHoleWaits() throws Exception {
        InterestDigitActivity activity = start(InterestDigitActivity.class);
        waitLoaded();
        waitForTile(activity);
        idle(1500); // the first tile pops, stays and hides again
        for (int n = 0; n < HOLES.length; n++) {
            // The first tile has gone, so every tap below lands on an empty hole.
            assertFalse(visible(activity, TILES[n]));
            activity.findViewById(HOLES[n]).performClick();
            // An empty hole shows its miss view at once.
            assertTrue(visible(activity, MISSES[n]));
            AnimationDrawable miss = (AnimationDrawable) ((ImageView) activity.findViewById(MISSES[n])).getDrawable();
            int first = shadowOf(miss.getFrame(0)).getCreatedFromResId();
            // The miss animation starts on one of two first frames, so either is accepted.
            assertTrue(first == R.drawable.susliks_empty_anim0_1 || first == R.drawable.susliks_empty_anim1_1);
        }
        // A tick while every hole still shows its miss: no tile, and the game goes on.
        Handler ticks = ReflectionHelpers.getField(fragment(activity), "messageHandler");
        // Message code 1 is posted straight to the fragment's handler and stands for the game's
        // tick.
        ticks.sendEmptyMessage(1);
        idle(0);
        for (int n = 0; n < HOLES.length; n++) {
            assertFalse(visible(activity, TILES[n]));
        }
        // Waits 30 ms per entry of tileIdsB plus 10 ms, long enough for every miss animation to
        // end.
        idle(30 * DrawResourceTables.tileIdsB.length + 10);
        for (int n = 0; n < HOLES.length; n++) {
            assertFalse(visible(activity, MISSES[n]));
        }
        // Misses never raise the score.
        assertEquals("0", ((TextView) activity.findViewById(R.id.digit_134_number)).getText().toString());
    }

    @Test
    public void whackTheDigit_backAfterTenOffersShareOrQuit() throws Exception {
        InterestDigitActivity activity = start(InterestDigitActivity.class);
        waitLoaded();
        DigitGameFragment game = (DigitGameFragment) fragment(activity);
        // currentDigit is set directly so the score threshold is reached without play: 9 still
        // lets back close the screen.
        game.currentDigit = 9;
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());

        activity = start(InterestDigitActivity.class);
        waitLoaded();
        ((DigitGameFragment) fragment(activity)).currentDigit = 10;
        // With 10, back keeps the screen open and shows a dialog whose message holds the score.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("10"));
        assertEquals(activity.getString(2131624113),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The negative button quits, so the activity finishes after one more looper turn.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(shadows = StreamSoundPool.class)
    public void countTheRunners_aTapCutsTheIntroShort() throws Exception {
        DigitActivity activity = start(DigitActivity.class);
        waitLoaded();
        // Shadow.extract returns the StreamSoundPool shadow of the fragment's own pool, which
        // records played and stopped streams.
        StreamSoundPool pool = Shadow.extract(pool(fragment(activity)));
        activity.findViewById(R.id.icon_run).performClick();
        // Exactly the first recorded stream, the intro, must have been stopped by the tap, and
        // nothing else.
        assertEquals(pool.streams.subList(0, 1), pool.stopped);
    }

    @Test
    public void countTheRunners_closedJustAsARunnerEndsItsPass_noNewPassStarts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DigitActivity.class);
        ActivityController<DigitActivity> screen = Robolectric.buildActivity(DigitActivity.class, intent).setup();
        // 100 ms of clock starts the runners' passes.
        idle(100);
        // the screen closes in the turn in which a runner ends its pass and posts its next one
        AtomicBoolean closed = new AtomicBoolean();
        // The private list of pass animators; each one gets a listener that destroys the screen in
        // the same callback where a pass ends.
        List<ObjectAnimator> passes = ReflectionHelpers.getField(fragment(screen.get()), "passAnimators");
        for (ObjectAnimator pass : passes) {
            pass.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // getAndSet makes only the first pass end close the screen; later ends see
                    // true and do nothing.
                    if (!closed.getAndSet(true)) screen.pause().stop().destroy();
                }
            });
        }
        idle(4500);
        // 4500 ms must be enough for at least one pass to end.
        assertTrue(closed.get());
        // Another 5000 ms runs anything posted after destroy; the test fails only if that work
        // throws.
        idle(5000);
    }

    @Test
    @Config(shadows = HeldSoundPool.class)
    public void closedWhileItsSoundsLoad_theLoadingThreadEndsWithoutError() throws Exception {
        // Each of the three screens runs under the HeldSoundPool shadow set by @Config.
        HeldSoundPool.assertEachClosesWhileLoading(DigitActivity.class, ColorActivity.class, InterestDigitActivity.class);
    }
}
