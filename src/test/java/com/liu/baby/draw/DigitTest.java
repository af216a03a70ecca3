/*
 * Tests four digit games: clear pairs (ClearDigitActivity and its ClearDigitGameImpl link rule),
 * know the digits, move the digit, and music digit. MediaPlayer is faked so that every source
 * lasts 100 ms, and each created player's shadow is recorded, so played() can tell which raw
 * sounds went through MediaPlayer. SoundPool sounds are checked through the shadow of a private
 * soundPool field read by reflection. The clock is paused and moved in 20 ms steps by idle(), and
 * the loading dialog is waited out after start. Touches are built as MotionEvents in view
 * coordinates, and board tests edit the live Cell[][] to set up positions.
 */
package com.liu.baby.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.liu.baby.draw.activity.ClearDigitActivity;
import com.liu.baby.draw.activity.CognizeDigitActivity;
import com.liu.baby.draw.activity.MoveDigitActivity;
import com.liu.baby.draw.activity.MusicDigitActivity;
import com.liu.baby.draw.data.DrawResourceTables;
import com.liu.baby.draw.module.cleardigit.Cell;
import com.liu.baby.draw.module.cleardigit.CellImage;
import com.liu.baby.draw.module.cleardigit.CellInfo;
import com.liu.baby.draw.module.cleardigit.ClearDigitGameImpl;
import com.liu.baby.draw.module.cleardigit.GameService;
import com.liu.baby.draw.module.cleardigit.Link;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Digit games: clear pairs, know the digits, move the digit, music digit. */
@RunWith(RobolectricTestRunner.class)
public class DigitTest {

    /**
     * Index i holds the picture of digit i, which digitOf relies on.
     */
    private static final int[] DIGIT_PICTURES = {R.drawable.zero, R.drawable.one, R.drawable.two,
            R.drawable.three, R.drawable.four, R.drawable.five, R.drawable.six, R.drawable.seven,
            R.drawable.eight, R.drawable.nine};

    /** The players SoundPlayer made through MediaPlayer.create. */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // Every media source reports a 100 ms duration and no preparation delay, so MediaPlayer
        // sounds end shortly after they start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Kept per test instance: the listener adds the shadow of every player created through
        // MediaPlayer.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // animations advance with the clock, frame by frame, instead of finishing at once
        ShadowChoreographer.setPaused(true);
    }

    private boolean played(int rawId) {
        // True if any created player was made from the given raw resource, whether or not it has
        // finished.
        for (ShadowMediaPlayer player : players) if (player.getSourceResId() == rawId) return true;
        return false;
    }

    private static <T extends Activity> T start(Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Unlike the other helpers, idle(0) here only runs tasks already due and does not move the
        // clock.
        idle(0);
        return activity;
    }

    /** Advances the clock in 20 ms steps, so work posted while idling runs on time too. */
    private static void idle(long ms) {
        // Runs what is due now first; then moves the clock in steps of 20 ms with a shorter last
        // step, e.g. idle(50) steps 20, 20, 10.
        shadowOf(Looper.getMainLooper()).idle();
        for (long done = 0; done < ms; done += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(20, ms - done)));
        }
    }

    /** Waits for the loading thread, until the loading dialog is hidden. */
    private static void waitLoaded() throws InterruptedException {
        // Up to 300 rounds, each sleeping 10 ms of real time for the loader thread and then moving
        // the clock 100 ms.
        for (int i = 0; i < 300; i++) {
            Thread.sleep(10);
            idle(100);
            Dialog progress = ShadowDialog.getLatestDialog();
            if (progress != null && !progress.isShowing()) {
                return;
            }
        }
        fail("the sounds never finished loading");
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so the field must be declared
        // there and not inherited.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    private static ShadowSoundPool sounds(Object owner) throws Exception {
        // owner can be an activity or a presenter; either must declare a soundPool field.
        SoundPool pool = field(owner, "soundPool");
        return shadowOf(pool);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down and event times are 0 with no meta state; x and y are relative to the view the
        // event is sent to.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tap(View view, Cell cell) {
        // Touches 10 px inside the cell's top-left corner, so the point lies inside that cell.
        touch(view, MotionEvent.ACTION_DOWN, cell.getBeginX() + 10, cell.getBeginY() + 10);
        touch(view, MotionEvent.ACTION_UP, cell.getBeginX() + 10, cell.getBeginY() + 10);
    }

    private static int digitOf(Cell cell) {
        for (int i = 0; i < DIGIT_PICTURES.length; i++) {
            // Compares the cell's image id with each digit picture; a cell showing any other
            // picture throws.
            if (DIGIT_PICTURES[i] == cell.getImage().getImageId()) return i;
        }
        throw new AssertionError("not a digit picture");
    }

    private static List<Cell> cells(Cell[][] board) {
        List<Cell> cells = new ArrayList<>();
        // Null slots are cleared cells and are skipped, so the size is the number of cells still
        // standing.
        for (Cell[] column : board) for (Cell cell : column) if (cell != null) cells.add(cell);
        return cells;
    }

    private static Cell[] linkablePair(GameService game) {
        List<Cell> cells = cells(game.getBoard());
        // Returns the first pair found in board order for which findLink gives a path; since
        // findLink(a, a) gives null, the two cells are distinct.
        for (Cell a : cells) for (Cell b : cells) if (game.findLink(a, b) != null) return new Cell[]{a, b};
        throw new AssertionError("no linkable pair on the board");
    }

    // ---- Clear pairs ----

    @Test
    public void clearPairs_unlinkableTapReselects_linkedTapClearsWithSound() throws Exception {
        ClearDigitActivity activity = start(ClearDigitActivity.class);
        waitLoaded();
        View board = activity.findViewById(R.id.clear_digit_view);
        GameService game = field(activity, "gameService");
        // A fresh board holds 42 cells.
        assertEquals(42, cells(game.getBoard()).size());
        Cell[] pair = linkablePair(game);
        Cell other = null;
        for (Cell cell : cells(game.getBoard())) {
            // Keeps the last cell whose image differs from pair[0], so it cannot link with
            // pair[0].
            if (cell.getImage().getImageId() != pair[0].getImage().getImageId()) other = cell;
        }

        tap(board, other);
        tap(board, pair[0]); // not linkable with other: pair[0] becomes the selection
        // Selecting pair[0] speaks that cell's digit, looked up through digitOf.
        assertTrue(sounds(activity).wasResourcePlayed(DrawResourceTables.cardIdsC[digitOf(pair[0])]));
        assertEquals(42, cells(game.getBoard()).size());
        tap(board, pair[1]);

        Cell[][] cells = game.getBoard();
        assertNull(cells[pair[0].getIndexX()][pair[0].getIndexY()]);
        assertNull(cells[pair[1].getIndexX()][pair[1].getIndexY()]);
        // The linked tap clears both cells and leaves 40 of 42.
        assertEquals(40, cells(cells).size());
        ShadowSoundPool pool = sounds(activity);
        assertTrue(pool.wasResourcePlayed(R.raw.clear1) || pool.wasResourcePlayed(R.raw.clear2)
                || pool.wasResourcePlayed(R.raw.clear3));
    }

    @Test
    public void clearPairs_lastPairStartsNewBoardWithWinningSound_timerCountsAndRestarts() throws Exception {
        ClearDigitActivity activity = start(ClearDigitActivity.class);
        waitLoaded();
        // The start sound goes through MediaPlayer, not the SoundPool.
        assertTrue(played(R.raw.game_start));
        View board = activity.findViewById(R.id.clear_digit_view);
        TextView timer = activity.findViewById(R.id.timer_tv);
        GameService game = field(activity, "gameService");
        Cell[] pair = linkablePair(game);
        Cell[][] cells = game.getBoard();
        // Removes every cell but the pair from the live board, so clearing the pair empties it.
        for (Cell cell : cells(cells)) {
            if (cell != pair[0] && cell != pair[1]) cells[cell.getIndexX()][cell.getIndexY()] = null;
        }
        idle(3000);
        // The timer text counts whole seconds: 3000 ms shows "3".
        assertEquals("3", timer.getText().toString());

        tap(board, pair[0]);
        tap(board, pair[1]);

        assertTrue(played(R.raw.winning1));
        // Clearing the last pair deals a new board of 42 cells and resets the timer to "0".
        assertEquals(42, cells(game.getBoard()).size());
        assertEquals("0", timer.getText().toString());
        idle(2000);
        activity.findViewById(R.id.restart_tv).performClick();
        // After 2 s more, restart also sets the timer back to "0".
        assertEquals("0", timer.getText().toString());
    }

    // ---- the clear-pairs linking rule ----

    private ClearDigitGameImpl fullBoard() {
        // A board built directly, without an activity. The 2 and 10 are the x and y offsets that
        // the pixel checks below add.
        ClearDigitGameImpl game = new ClearDigitGameImpl(
                new CellInfo(8, 9, 2, 10, 100000L, RuntimeEnvironment.getApplication()));
        game.start();
        return game;
    }

    private static Cell put(Cell[][] board, int x, int y, CellImage image) {
        // The new cell replaces whatever stood at (x, y), so a full board keeps every other cell
        // as an obstacle.
        Cell cell = new Cell(x, y);
        cell.setImage(image);
        board[x][y] = cell;
        return cell;
    }

    private static void empty(Cell[][] board) {
        // Clears every slot, leaving only the cells put afterwards.
        for (Cell[] column : board) java.util.Arrays.fill(column, null);
    }

    @Test
    public void link_straightAndOneCorner() {
        ClearDigitGameImpl game = fullBoard();
        Cell[][] board = game.getBoard();
        // The image is taken from a real cell before the board is emptied.
        CellImage image = board[1][1].getImage();
        empty(board);
        Link straight = game.findLink(put(board, 2, 1, image), put(board, 2, 5, image));
        // Same column with nothing between them: a straight link of two points, one per end.
        assertEquals(2, straight.getPoints().size());
        // pixel centres: offset 2 + index * 135 + 67, offset 10 + index * 135 + 67
        assertEquals(new Point(2 + 2 * 135 + 67, 10 + 135 + 67), straight.getPoints().get(0));

        empty(board);
        Link corner = game.findLink(put(board, 2, 2, image), put(board, 5, 6, image));
        // On an empty board, cells in different rows and columns join with one turn, giving three
        // points.
        assertEquals(3, corner.getPoints().size());
    }

    @Test
    public void link_twoCornersThroughOuterRing() {
        ClearDigitGameImpl game = fullBoard();
        Cell[][] board = game.getBoard();
        CellImage image = board[1][1].getImage();
        // column 1 is full between them and column 2 beside them, so only the ring at x = 0 joins
        Link link = game.findLink(put(board, 1, 2, image), put(board, 1, 6, image));
        // Four points means two turns; both turning points sit at x = 2 + 0 × 135 + 67 = 69, the
        // centre of column 0.
        assertEquals(4, link.getPoints().size());
        assertEquals(2 + 67, link.getPoints().get(1).x);
        assertEquals(2 + 67, link.getPoints().get(2).x);
    }

    @Test
    public void link_blockedDifferentOrSameCellGivesNone() {
        ClearDigitGameImpl game = fullBoard();
        Cell[][] board = game.getBoard();
        CellImage image = board[1][1].getImage();
        CellImage otherImage = null;
        for (Cell cell : cells(board)) {
            // The last cell whose image differs from the kept image supplies the different image.
            if (cell.getImage().getImageId() != image.getImageId()) otherImage = cell.getImage();
        }
        Cell a = put(board, 3, 3, image);
        // With the board full, (3,4) and every way round are blocked, so the same image still
        // gives no link.
        assertNull(game.findLink(a, put(board, 3, 5, image)));
        // A cell never links with itself.
        assertNull(game.findLink(a, a));
        // Cells right next to each other do not link when their images differ; the new cell also
        // fills (3,4).
        assertNull(game.findLink(a, put(board, 3, 4, otherImage)));
        board[3][4] = null;
        // Once (3,4) is empty, the straight path opens.
        assertNotNull(game.findLink(a, board[3][5]));
    }

    // ---- Know the digits ----

    @Test
    public void cognize_introThenEachDigitPlaysAndItsAnimationReturnsTheMenu() throws Exception {
        CognizeDigitActivity activity = start(CognizeDigitActivity.class);
        waitLoaded();
        // The sound pool lives on the presenter, not on the activity.
        Object presenter = activity.getPresenter();
        assertTrue(sounds(presenter).wasResourcePlayed(2131558450));
        View menu = activity.findViewById(R.id.select_view);
        ViewGroup container = activity.findViewById(R.id.fragment_container);
        int[] options = {R.id.options0_iv, R.id.options1_iv, R.id.options2_iv, R.id.options3_iv,
                R.id.options4_iv, R.id.options5_iv, R.id.options6_iv, R.id.options7_iv,
                R.id.options8_iv, R.id.options9_iv};
        // Index n is the MediaPlayer sound that digit n's own show plays.
        int[] fragmentSounds = {R.raw.kzj_spanish_blue, R.raw.level2_9, R.raw.kzj_spanish_frame,
                R.raw.kzj_spanish_fade, R.raw.level2_3, R.raw.level2_2, R.raw.level2_7,
                R.raw.level2_6, R.raw.level2_5, R.raw.level2_4};
        for (int n = 0; n < 10; n++) {
            activity.findViewById(options[n]).performClick();
            // The tap speaks the digit with cardIdsC[n] from the SoundPool.
            assertTrue(sounds(presenter).wasResourcePlayed(DrawResourceTables.cardIdsC[n]));
            idle(500);
            // 500 ms after the tap, the menu is hidden and one fragment fills the container.
            assertEquals("digit " + n, View.GONE, menu.getVisibility());
            assertEquals(1, container.getChildCount());
            assertTrue("digit " + n, played(fragmentSounds[n]));
            // 3600 ms more lets the digit's animation end, bring back the menu and empty the
            // container.
            idle(3600);
            assertEquals("digit " + n, View.VISIBLE, menu.getVisibility());
            assertEquals(0, container.getChildCount());
        }
    }

    @Test
    public void cognize_aSecondDigitTappedDuringTheSlideIsTheOnlyOneShown() throws Exception {
        CognizeDigitActivity activity = start(CognizeDigitActivity.class);
        waitLoaded();
        ViewGroup container = activity.findViewById(R.id.fragment_container);
        activity.findViewById(R.id.options0_iv).performClick();
        // The second tap comes 100 ms into the first digit's slide.
        idle(100);
        activity.findViewById(R.id.options4_iv).performClick();
        idle(500);
        // Only one fragment is left, and it is digit 4's; digit 0's show never played its sound.
        assertEquals(1, container.getChildCount());
        assertTrue(played(R.raw.level2_3));               // digit 4's show
        assertFalse(played(R.raw.kzj_spanish_blue));      // not digit 0's
    }

    // ---- Move the digit ----

    private static void drag(View card, View target) {
        // The card-to-target distance, measured in the shared parent's coordinates.
        float dx = target.getX() - card.getX();
        float dy = target.getY() - card.getY();
        // The drag starts at the card's own (0, 0) and moves by the full distance, so the card
        // must follow the touch offset.
        touch(card, MotionEvent.ACTION_DOWN, 0, 0);
        touch(card, MotionEvent.ACTION_MOVE, dx, dy);
        touch(card, MotionEvent.ACTION_UP, dx, dy);
    }

    private static int picture(ImageView view) {
        // The drawable resource the view's current picture was made from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static ImageView[] views(Activity activity, int... ids) {
        ImageView[] views = new ImageView[ids.length];
        for (int i = 0; i < ids.length; i++) views[i] = activity.findViewById(ids[i]);
        return views;
    }

    private static ImageView shadowOfCard(ImageView card, ImageView[] targets, boolean matching) {
        for (ImageView target : targets) {
            // With matching true, returns the first target showing the card's picture; with false,
            // the first showing another. Throws if none fits.
            if ((picture(target) == picture(card)) == matching) return target;
        }
        throw new AssertionError();
    }

    @Test
    public void moveDigit_fullRoundsStartNewOnes_backAtTenOffersShare() throws Exception {
        MoveDigitActivity activity = start(MoveDigitActivity.class);
        waitLoaded();
        ImageView[] cards = views(activity, R.id.imageOne, R.id.imageTwo, R.id.imageThree);
        ImageView[] targets = views(activity, R.id.target1, R.id.target2, R.id.target3);
        Object presenter = activity.getPresenter();
        // Four rounds of three cards: 12 drops before back is pressed.
        for (int round = 0; round < 4; round++) {
            for (ImageView card : cards) {
                ImageView target = shadowOfCard(card, targets, true);
                int digit = picture(card);
                drag(card, target);
                // A correct drop hides the card and removes the target's tint.
                assertEquals(View.GONE, card.getVisibility());
                assertNull(target.getColorFilter());
                // The target then shows the colorIdsB picture at the index of the card's picture
                // in colorIdsA.
                assertEquals(DrawResourceTables.colorIdsB[indexIn(DrawResourceTables.colorIdsA, digit)],
                        picture(target));
            }
            // The cheer follows the third drop of the round.
            assertTrue(sounds(presenter).wasResourcePlayed(R.raw.effect_cheer));
            idle(2100);
            // After 2100 ms the next round loads behind the loading dialog, so it is waited for
            // like the first.
            waitLoaded();
            for (ImageView card : cards) assertEquals(View.VISIBLE, card.getVisibility());
        }
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Back now shows a dialog whose positive button is share, and the screen stays open.
        assertEquals(activity.getString(R.string.share),
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertTrue(!activity.isFinishing());
    }

    private static int indexIn(int[] values, int value) {
        for (int i = 0; i < values.length; i++) if (values[i] == value) return i;
        // -1 means absent, which makes the caller's array lookup throw.
        return -1;
    }

    @Test
    public void moveDigit_wrongShadowFailsAndTooFarIsWrong_bothSnapBack() throws Exception {
        MoveDigitActivity activity = start(MoveDigitActivity.class);
        waitLoaded();
        ImageView card = activity.findViewById(R.id.imageOne);
        ImageView[] targets = views(activity, R.id.target1, R.id.target2, R.id.target3);
        float x = card.getX(), y = card.getY();
        ShadowSoundPool pool = sounds(activity.getPresenter());

        drag(card, shadowOfCard(card, targets, false));
        // A drop on a target with another picture plays the fail sound and returns the card to
        // where it started.
        assertTrue(pool.wasResourcePlayed(R.raw.effect_fail));
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(x, card.getX(), 0.01f);
        assertEquals(y, card.getY(), 0.01f);

        touch(card, MotionEvent.ACTION_DOWN, 0, 0);
        // A drag of only 30 px up, onto no target, plays the wrong sound and snaps back.
        touch(card, MotionEvent.ACTION_MOVE, 0, -30);
        touch(card, MotionEvent.ACTION_UP, 0, -30);
        assertTrue(pool.wasResourcePlayed(R.raw.effect_wrong));
        assertEquals(y, card.getY(), 0.01f);
        activity.onBackPressed();
        // With no round finished, back closes the screen at once.
        assertTrue(activity.isFinishing());
    }

    // ---- Clear pairs, know the digits and move the digit: closed while the sounds load ----

    @Test
    @Config(shadows = HeldSoundPool.class)
    public void closedWhileItsSoundsLoad_theLoadingThreadEndsWithoutError() throws Exception {
        // Each of the three screens runs under the HeldSoundPool shadow set by @Config.
        HeldSoundPool.assertEachClosesWhileLoading(ClearDigitActivity.class, CognizeDigitActivity.class, MoveDigitActivity.class);
    }

    // ---- Music digit (gated; started as the chooser starts it once unlocked) ----

    @Test
    public void musicDigit_playLightsDigitsInTurn_secondTapStops_nextWraps() {
        // Needs no waitLoaded: this screen checks nothing that depends on sound loading.
        MusicDigitActivity activity = start(MusicDigitActivity.class);
        TextView title = activity.findViewById(R.id.actionbar_title);
        ImageView play = activity.findViewById(R.id.bottombar_play);
        assertEquals(DrawResourceTables.titleStringsB[0], title.getText().toString());

        play.performClick(); // row 0 starts "1", "2", "3"
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_digit1).getVisibility());
        // After 900 ms the light moves from digit 1 to digit 2.
        idle(900);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.detail_digit1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_digit2).getVisibility());
        play.performClick();
        // A second tap stops play: the tag returns to TAG_PLAY and the lit digit goes dark.
        assertEquals("TAG_PLAY", play.getTag());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.detail_digit2).getVisibility());
        idle(900);
        // While stopped, nothing lights up, even after 900 ms.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.detail_digit3).getVisibility());

        play.performClick();
        idle(60000);
        // 60 s lets a restarted row play to its end, and the tag returns to TAG_PLAY by itself.
        assertEquals("TAG_PLAY", play.getTag()); // the row ran to its end

        View next = activity.findViewById(R.id.bottombar_next);
        next.performClick();
        assertEquals(DrawResourceTables.titleStringsB[1], title.getText().toString());
        // Next moves to row 1, starts it at once (tag TAG_PAUSE) and lights digit 1.
        assertEquals("TAG_PAUSE", play.getTag());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_digit1).getVisibility());
        // This loop makes length − 1 more clicks, length clicks in all from row 0, so the title
        // wraps back to row 0; with 3 rows, for example, it goes 1, 2, 0.
        for (int i = 2; i <= DrawResourceTables.titleStringsB.length; i++) next.performClick();
        assertEquals(DrawResourceTables.titleStringsB[0], title.getText().toString());
    }
}
