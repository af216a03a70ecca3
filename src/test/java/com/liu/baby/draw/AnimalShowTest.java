/*
 * Robolectric tests for the animal show, dinosaur, what-animals-eat, surprise-box and animal-song
 * screens, each built with the Intent the chooser sends. setUp gives every MediaPlayer a 1000 ms
 * duration and records each one created, so assertPlaying checks the newest player and a song
 * finishes after idle(1000). waitUntil interleaves short real sleeps, which let the loading
 * threads run, with 50 ms looper steps, and tap sends a down and up at the bottom centre of the
 * window. Sound checks read a presenter's SoundPool field by name and ask its shadow, or a
 * test-specific shadow, what was played or stopped.
 */
package com.liu.baby.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.liu.baby.draw.activity.AnimalSingActivity;
import com.liu.baby.draw.activity.BoxRingActivity;
import com.liu.baby.draw.activity.DinosaurActivity;
import com.liu.baby.draw.activity.FoodAnimalActivity;
import com.liu.baby.draw.activity.MainActivity;
import com.liu.baby.draw.data.DrawResourceTables;
import com.liu.baby.draw.model.StageData;
import com.liu.base.resources.AnimalResources;
import com.liu.base.ui.BaseMvpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Animal shows and songs, each started with the Intent the chooser sends. The presenters
 * are instrumented so that their System.currentTimeMillis follows Robolectric's clock (which starts
 * near 0), and the Choreographer is paused so that only idle(ms) moves that clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.liu.baby.draw.presenter"})
public class AnimalShowTest {

    /** Box images the BoxPresenter sets by number: open on a tap, closed 3 s later. */
    private static final int BOX_OPEN = 2131165373;
    // Compared with the resource id that the box drawable was created from.
    private static final int BOX_CLOSED = 2131165372;

    // JUnit makes a fresh instance for each test, so this list holds only the players created in
    // one test, in creation order.
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        // Every source reports a 1000 ms duration and no preparation delay, so a started player
        // completes after one second of looper time. The song tests rely on this for idle(1000) to
        // reach the next song.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    // ---- what each screen does --------------------------------------------------------------

    @Test
    public void animalShow_eachTypeShowsItsFirstAnimalWithNameSoundsAndNextOnTap() {
        // types and groups are parallel arrays, each animal type paired with the index table of
        // its group.
        String[] types = {"LAND_ANIMAL_TYPE", "SEA_ANIMAL_TYPE", "SKY_ANIMAL_TYPE", "ALL_ANIMAL_TYPE"};
        int[][] groups = {DrawResourceTables.groupOneIndices, DrawResourceTables.groupTwoIndices,
                DrawResourceTables.groupThreeIndices, DrawResourceTables.allGroupIndices};
        for (int t = 0; t < types.length; t++) {
            MainActivity a = startAnimalShow(types[t]);
            // The progress dialog shows while the sounds load, and the name text appears only once
            // they have.
            assertTrue(types[t], ShadowDialog.getLatestDialog().isShowing());

            TextView name = a.findViewById(R.id.messageText);
            waitUntil(() -> name.getText().length() > 0);
            int[] order = tableOrder(groups[t]);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(types[t], AnimalResources.animalNames[order[0]], name.getText().toString());
            assertFrames(a.findViewById(R.id.titleImage), DrawResourceTables.evenImageIds[order[0]]);
            // The effect sound plays as soon as the animal shows, and the voice follows after 1.2
            // s.
            assertTrue(pool(a, "effectPool").wasResourcePlayed(DrawResourceTables.layoutIdsA[order[0]]));
            idle(1200);
            assertTrue(pool(a, "voicePool").wasResourcePlayed(DrawResourceTables.styleIdsA[order[0]]));

            // Waits past the 3 s guard on switching, then taps to move to the second animal in
            // table order.
            idle(3000);
            tap(a);
            assertEquals(AnimalResources.animalNames[order[1]], name.getText().toString());
            assertTrue(pool(a, "effectPool").wasResourcePlayed(DrawResourceTables.layoutIdsA[order[1]]));
        }
    }

    @Test
    public void animalShow_backToastsLoadingUntilTheSoundsAreLoadedThenLeaves() {
        MainActivity a = startAnimalShow("ALL_ANIMAL_TYPE");
        a.onBackPressed();
        assertEquals(a.getString(R.string.loading), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        waitUntil(() -> a.getPresenter().isSoundsLoaded());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void dinosaurs_showNameAndSoundAndWrapAfterSeven() {
        // After 20 ms the first dinosaur is shown and its sound is playing from a MediaPlayer.
        DinosaurActivity a = start(DinosaurActivity.class);
        idle(20);
        TextView name = a.findViewById(R.id.tv_message);
        assertEquals(DrawResourceTables.nameStringsA[0], name.getText().toString());
        assertFrames(a.findViewById(R.id.iv_animal), DrawResourceTables.iconIdsA[0]);
        assertPlaying(DrawResourceTables.styleIdsB[0]);

        // The table has seven entries, so k % 7 wraps: the seventh tap, k = 7, returns to index 0.
        for (int k = 1; k <= 7; k++) {
            idle(4000);
            tap(a);
            assertEquals(DrawResourceTables.nameStringsA[k % 7], name.getText().toString());
            assertPlaying(DrawResourceTables.styleIdsB[k % 7]);
        }
    }

    @Test
    public void whatAnimalsEat_animalAndFoodThenEffectAndVoice_tapShowsNext_backWaitsForSounds() {
        FoodAnimalActivity a = start(FoodAnimalActivity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ImageView left = a.findViewById(R.id.left_image);
        ImageView right = a.findViewById(R.id.right_image);
        waitUntil(() -> right.getDrawable() instanceof AnimationDrawable);

        // flagValues[0] is 1: the animal stands on the right and its food grows on the left.
        assertFrames(right, DrawResourceTables.evenImageIds[0]);
        assertEquals(DrawResourceTables.altImageIds[0], resId(left.getDrawable()));
        assertTrue(pool(a, "effectPool").wasResourcePlayed(DrawResourceTables.layoutIdsA[0]));
        // The animal's own sound must not have played yet, and it does so 1.9 s later.
        assertFalse(pool(a, "soundPool").wasResourcePlayed(DrawResourceTables.layoutIdsB[0]));
        idle(1900);
        assertTrue(pool(a, "soundPool").wasResourcePlayed(DrawResourceTables.layoutIdsB[0]));

        idle(4000);
        tap(a);
        assertFrames(right, DrawResourceTables.evenImageIds[1]);
        assertEquals(DrawResourceTables.altImageIds[1], resId(left.getDrawable()));

        waitUntil(() -> a.getPresenter().soundsReady());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    @Config(shadows = StreamSoundPool.class)
    public void animalShowAndWhatAnimalsEat_theNextAnimalStopsTheSoundsOfTheLastOne() {
        MainActivity show = startAnimalShow("ALL_ANIMAL_TYPE");
        waitUntil(() -> ((TextView) show.findViewById(R.id.messageText)).getText().length() > 0);
        FoodAnimalActivity food = start(FoodAnimalActivity.class);
        waitUntil(() -> ((ImageView) food.findViewById(R.id.right_image)).getDrawable() instanceof AnimationDrawable);
        // Each screen has played its first animal's effect and voice by now, so every pool listed
        // holds a first stream.
        idle(4000);                                // each animal's effect, then its voice
        tap(show);
        tap(food);
        for (StreamSoundPool pool : new StreamSoundPool[]{streams(show, "effectPool"), streams(show, "voicePool"),
                streams(food, "effectPool"), streams(food, "soundPool")}) {
            // The first stream id each pool recorded must be among its stopped streams once the
            // next animal shows.
            assertTrue(pool.stopped.contains(pool.streams.get(0)));
        }
    }

    @Test
    public void surpriseBox_tapOpensBoxWithRandomAnimalAndSound_closesAfterThreeSeconds() {
        BoxRingActivity a = start(BoxRingActivity.class);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        idle(3500); // the test clock starts near 0, and the first tap must be 3.5 s past it
        ImageView box = a.findViewById(R.id.box_image);
        ImageView animal = a.findViewById(R.id.ring_image);

        tap(a);
        assertEquals(BOX_OPEN, resId(box.getDrawable()));
        assertEquals(View.VISIBLE, animal.getVisibility());
        int frame = resId(((AnimationDrawable) animal.getDrawable()).getFrame(0));
        assertTrue(contains(DrawResourceTables.evenImageIds, frame));
        ShadowSoundPool sounds = pool(a, "soundPool");
        assertTrue(Arrays.stream(DrawResourceTables.layoutIdsC).anyMatch(sounds::wasResourcePlayed));

        idle(3000);
        assertEquals(BOX_CLOSED, resId(box.getDrawable()));
        assertEquals(View.GONE, animal.getVisibility());
    }

    @Test
    public void animalSongs_eightListed_tapPlaysWithAnimationAndGoesOn_backReturnsThenLeaves() {
        AnimalSingActivity a = start(AnimalSingActivity.class);
        List<StageData> songs = ReflectionHelpers.getField(a.getPresenter(), "songs");
        int[] labels = {R.id.song_one_text, R.id.song_two_text, R.id.song_three_text, R.id.song_four_text,
                R.id.song_five_text, R.id.song_six_text, R.id.song_seven_text, R.id.song_eight_text};
        assertEquals(8, songs.size());
        for (int i = 0; i < 8; i++) {
            assertEquals(songs.get(i).label, ((TextView) a.findViewById(labels[i])).getText().toString());
        }
        assertTrue(((AnimationDrawable) ((ImageView) a.findViewById(R.id.song_one_image)).getDrawable()).isRunning());

        a.findViewById(R.id.song_three_btn).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.song_list_layout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.player_layout).getVisibility());
        assertEquals(songs.get(2).backgroundId, resId(a.findViewById(R.id.background).getBackground()));
        assertTrue(((AnimationDrawable) ((ImageView) a.findViewById(R.id.player_image_one)).getDrawable()).isRunning());
        assertPlaying(songs.get(2).songId);

        idle(1000);
        assertPlaying(songs.get(3).songId);

        a.onBackPressed();
        assertEquals(View.VISIBLE, a.findViewById(R.id.song_list_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.player_layout).getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    // ---- rules the screens rest on ----------------------------------------------------------

    @Test
    public void animalShow_tapWithinThreeSecondsOfTheLastSwitchIsIgnored() {
        MainActivity a = startAnimalShow("SKY_ANIMAL_TYPE");
        TextView name = a.findViewById(R.id.messageText);
        waitUntil(() -> name.getText().length() > 0);
        String first = name.getText().toString();
        idle(2000);
        tap(a);
        assertEquals(first, name.getText().toString());
    }

    @Test
    public void animalShow_seaAndSkyHideTheStartImage_landKeepsIt() {
        MainActivity sea = startAnimalShow("SEA_ANIMAL_TYPE");
        assertEquals(R.drawable.sea_animals, resId(sea.findViewById(R.id.backgroundView).getBackground()));
        assertEquals(View.INVISIBLE, sea.findViewById(R.id.startImage).getVisibility());
        MainActivity land = startAnimalShow("LAND_ANIMAL_TYPE");
        assertEquals(R.drawable.land_animals, resId(land.findViewById(R.id.backgroundView).getBackground()));
        assertEquals(View.VISIBLE, land.findViewById(R.id.startImage).getVisibility());
    }

    @Test
    public void whatAnimalsEat_flagZeroPutsTheAnimalOnTheLeft() {
        FoodAnimalActivity a = start(FoodAnimalActivity.class);
        ImageView left = a.findViewById(R.id.left_image);
        ImageView right = a.findViewById(R.id.right_image);
        waitUntil(() -> right.getDrawable() instanceof AnimationDrawable);
        int i = 0;
        // Steps through the animals until the first one whose flag is 0, and that animal must
        // stand on the left with its food on the right. The table must hold a 0 for the loop to
        // end.
        while (DrawResourceTables.flagValues[i] != 0) {
            idle(4000);
            tap(a);
            i++;
        }
        assertFrames(left, DrawResourceTables.evenImageIds[i]);
        assertEquals(DrawResourceTables.altImageIds[i], resId(right.getDrawable()));
    }

    @Test
    public void surpriseBox_tapsWithinThreeAndAHalfSecondsAreIgnored() {
        BoxRingActivity a = start(BoxRingActivity.class);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        idle(3500); // the test clock starts near 0, and the first tap must be 3.5 s past it
        ImageView box = a.findViewById(R.id.box_image);
        tap(a);
        idle(3200);
        tap(a);
        assertEquals(BOX_CLOSED, resId(box.getDrawable()));
        idle(400);
        tap(a);
        assertEquals(BOX_OPEN, resId(box.getDrawable()));
    }

    @Test
    public void animalSongs_theLastSongGoesOnToTheFirst() {
        AnimalSingActivity a = start(AnimalSingActivity.class);
        List<StageData> songs = ReflectionHelpers.getField(a.getPresenter(), "songs");
        a.findViewById(R.id.song_eight_btn).performClick();
        assertPlaying(songs.get(7).songId);
        idle(1000);
        assertPlaying(songs.get(0).songId);
    }

    @Test
    @Config(shadows = HeldSoundPool.class)
    public void closedWhileItsSoundsLoad_theLoadingThreadsEndWithoutError() throws Exception {
        // Each call is given an Intent, from which it starts a screen.
        assertNull(HeldSoundPool.closeWhileLoading(new Intent(context(), BoxRingActivity.class), 0));
        assertNull(HeldSoundPool.closeWhileLoading(new Intent(context(), FoodAnimalActivity.class), 0));
        Intent show = new Intent(context(), MainActivity.class).putExtra("KEY_ANIMAL_TYPE", "LAND_ANIMAL_TYPE");
        assertNull(HeldSoundPool.closeWhileLoading(show, 0));
        // the show's later sounds start loading 3.5 s after its first ones
        assertNull(HeldSoundPool.closeWhileLoading(show, 1));
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static MainActivity startAnimalShow(String type) {
        // The KEY_ANIMAL_TYPE extra picks the group. Nothing is idled here, so callers wait
        // through waitUntil.
        Intent intent = new Intent(context(), MainActivity.class).putExtra("KEY_ANIMAL_TYPE", type);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(context(), type)).setup().get();
    }

    /** The show lists a group's animals in table order. */
    private static int[] tableOrder(int[] group) {
        // Removes duplicates and sorts ascending. For example, {5, 2, 5, 9} gives {2, 5, 9}, so
        // order[0] is the group's lowest table index.
        return Arrays.stream(group).distinct().sorted().toArray();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the presenters' loading threads run, moving the clock on in small steps meanwhile. */
    private static void waitUntil(BooleanSupplier condition) {
        // The deadline is 10 s from the start of the wait. Each pass sleeps 10 ms and then moves
        // the looper 50 ms, so posts from the loading threads get run.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle(50);
        }
    }

    /** One finger tap on an empty part of the screen. */
    private static void tap(Activity a) {
        View root = a.getWindow().getDecorView();
        // The point is the window's horizontal centre, 2 px above its bottom edge. The up comes 50
        // ms after the down, and idle() then runs the tasks this makes due without moving the
        // clock.
        float x = root.getWidth() / 2f;
        float y = root.getHeight() - 2f;
        long now = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ShadowSoundPool pool(BaseMvpActivity<?, ?> a, String field) {
        // The field name picks one of the presenter's pools, such as effectPool, voicePool or
        // soundPool.
        SoundPool pool = ReflectionHelpers.getField(a.getPresenter(), field);
        return shadowOf(pool);
    }

    private static StreamSoundPool streams(BaseMvpActivity<?, ?> a, String field) {
        // The shadow class installed by the test's @Config, here StreamSoundPool, is what
        // Shadow.extract returns.
        return Shadow.extract(ReflectionHelpers.getField(a.getPresenter(), field));
    }

    private static int resId(Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    /** A running two-frame loop (or one frame for dinosaurs) whose first frame is the given image. */
    private static void assertFrames(ImageView view, int firstFrame) {
        // The cast fails when the view shows a still image, so it also asserts that the view holds
        // an animation.
        AnimationDrawable frames = (AnimationDrawable) view.getDrawable();
        assertTrue(frames.isRunning());
        assertEquals(firstFrame, resId(frames.getFrame(0)));
    }

    /** The last sound player created plays this raw resource. */
    private void assertPlaying(int rawId) {
        // The newest MediaPlayer must have been created from the given raw resource and be in the
        // STARTED state. With no player created, get(-1) throws.
        MediaPlayer last = players.get(players.size() - 1);
        ShadowMediaPlayer shadow = shadowOf(last);
        assertEquals(rawId, shadow.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow.getState());
    }

    private static boolean contains(int[] table, int value) {
        // True when any entry of the table equals value.
        return Arrays.stream(table).anyMatch(v -> v == value);
    }
}
